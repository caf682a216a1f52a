// Stand-in for the video SDK's inner-push element params (com.bytedance.sdk.dp.DPWidgetInnerPushParams).
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams {
    public DPArticleLevel articleLevel;
    public DPComponentPosition componentPosition;
    public int backgroundColor;
    public float[] backgroundRadius;
    public float[] imageRadius;
    public int titleTextColor;
    public float titleTextSize;
    public boolean showWatch;
    public int watchTextColor;
    public float watchTextSize;
    public int showDuration;

    public static DPWidgetInnerPushParams obtain() { return new DPWidgetInnerPushParams(); }

    public DPWidgetInnerPushParams articleLevel(DPArticleLevel v) { articleLevel = v; return this; }

    public DPWidgetInnerPushParams componentPosition(DPComponentPosition v) { componentPosition = v; return this; }

    public DPWidgetInnerPushParams backgroundColor(int v) { backgroundColor = v; return this; }

    public DPWidgetInnerPushParams backgroundRadius(float[] v) { backgroundRadius = v; return this; }

    public DPWidgetInnerPushParams imageRadius(float[] v) { imageRadius = v; return this; }

    public DPWidgetInnerPushParams titleTextColor(int v) { titleTextColor = v; return this; }

    public DPWidgetInnerPushParams titleTextSize(float v) { titleTextSize = v; return this; }

    public DPWidgetInnerPushParams showWatch(boolean v) { showWatch = v; return this; }

    public DPWidgetInnerPushParams watchTextColor(int v) { watchTextColor = v; return this; }

    public DPWidgetInnerPushParams watchTextSize(float v) { watchTextSize = v; return this; }

    public DPWidgetInnerPushParams showDuration(int v) { showDuration = v; return this; }
}
