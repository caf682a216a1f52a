// Stand-in for the video SDK's inner-push element params (com.bytedance.sdk.dp.DPWidgetInnerPushParams):
// the stand-in element reads none of its settings.
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
    public static DPWidgetInnerPushParams obtain() { return new DPWidgetInnerPushParams(); }

    public DPWidgetInnerPushParams articleLevel(DPArticleLevel v) { return this; }

    public DPWidgetInnerPushParams componentPosition(DPComponentPosition v) { return this; }

    public DPWidgetInnerPushParams backgroundColor(int v) { return this; }

    public DPWidgetInnerPushParams backgroundRadius(float[] v) { return this; }

    public DPWidgetInnerPushParams imageRadius(float[] v) { return this; }

    public DPWidgetInnerPushParams titleTextColor(int v) { return this; }

    public DPWidgetInnerPushParams titleTextSize(float v) { return this; }

    public DPWidgetInnerPushParams showWatch(boolean v) { return this; }

    public DPWidgetInnerPushParams watchTextColor(int v) { return this; }

    public DPWidgetInnerPushParams watchTextSize(float v) { return this; }

    public DPWidgetInnerPushParams showDuration(int v) { return this; }
}
