// Stand-in for the video SDK's bubble element params (com.bytedance.sdk.dp.DPWidgetBubbleParams): the
// stand-in element reads none of its settings.
package com.bytedance.sdk.dp;

public class DPWidgetBubbleParams {
    public static DPWidgetBubbleParams obtain() { return new DPWidgetBubbleParams(); }

    public DPWidgetBubbleParams componentPosition(DPComponentPosition v) { return this; }

    public DPWidgetBubbleParams backgroundColor(int v) { return this; }

    public DPWidgetBubbleParams iconHeight(int v) { return this; }

    public DPWidgetBubbleParams iconWidth(int v) { return this; }

    public DPWidgetBubbleParams showIcon(boolean v) { return this; }

    public DPWidgetBubbleParams radius(float[] v) { return this; }

    public DPWidgetBubbleParams titleTextColor(int v) { return this; }

    public DPWidgetBubbleParams titleTextSize(float v) { return this; }
}
