// Stand-in for the video SDK's banner element params (com.bytedance.sdk.dp.DPWidgetBannerParams).
package com.bytedance.sdk.dp;

public class DPWidgetBannerParams {
    public DPComponentPosition componentPosition;
    public boolean showUp;
    public int titleTextColor;
    public float titleTextSize;
    public int upTextColor;
    public float upTextSize;
    public int titleGravity;
    public int titleLeftMargin;
    public int titleRightMargin;

    public static DPWidgetBannerParams obtain() { return new DPWidgetBannerParams(); }

    public DPWidgetBannerParams componentPosition(DPComponentPosition v) { componentPosition = v; return this; }

    public DPWidgetBannerParams showUp(boolean v) { showUp = v; return this; }

    public DPWidgetBannerParams titleTextColor(int v) { titleTextColor = v; return this; }

    public DPWidgetBannerParams titleTextSize(float v) { titleTextSize = v; return this; }

    public DPWidgetBannerParams upTextColor(int v) { upTextColor = v; return this; }

    public DPWidgetBannerParams upTextSize(float v) { upTextSize = v; return this; }

    public DPWidgetBannerParams titleGravity(int v) { titleGravity = v; return this; }

    public DPWidgetBannerParams titleLeftMargin(int v) { titleLeftMargin = v; return this; }

    public DPWidgetBannerParams titleRightMargin(int v) { titleRightMargin = v; return this; }
}
