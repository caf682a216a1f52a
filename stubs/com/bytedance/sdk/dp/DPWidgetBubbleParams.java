// Stand-in for the video SDK's bubble element params (com.bytedance.sdk.dp.DPWidgetBubbleParams).
package com.bytedance.sdk.dp;

public class DPWidgetBubbleParams {
    public DPComponentPosition componentPosition;
    public int backgroundColor;
    public int iconHeight;
    public int iconWidth;
    public boolean showIcon;
    public float[] radius;
    public int titleTextColor;
    public float titleTextSize;

    public static DPWidgetBubbleParams obtain() { return new DPWidgetBubbleParams(); }

    public DPWidgetBubbleParams componentPosition(DPComponentPosition v) { componentPosition = v; return this; }

    public DPWidgetBubbleParams backgroundColor(int v) { backgroundColor = v; return this; }

    public DPWidgetBubbleParams iconHeight(int v) { iconHeight = v; return this; }

    public DPWidgetBubbleParams iconWidth(int v) { iconWidth = v; return this; }

    public DPWidgetBubbleParams showIcon(boolean v) { showIcon = v; return this; }

    public DPWidgetBubbleParams radius(float[] v) { radius = v; return this; }

    public DPWidgetBubbleParams titleTextColor(int v) { titleTextColor = v; return this; }

    public DPWidgetBubbleParams titleTextSize(float v) { titleTextSize = v; return this; }
}
