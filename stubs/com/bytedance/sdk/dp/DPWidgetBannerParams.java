// Stand-in for the video SDK's banner element params (com.bytedance.sdk.dp.DPWidgetBannerParams): the
// stand-in element reads none of its settings.
package com.bytedance.sdk.dp;

public class DPWidgetBannerParams {
    public static DPWidgetBannerParams obtain() { return new DPWidgetBannerParams(); }

    public DPWidgetBannerParams componentPosition(DPComponentPosition v) { return this; }

    public DPWidgetBannerParams showUp(boolean v) { return this; }

    public DPWidgetBannerParams titleTextColor(int v) { return this; }

    public DPWidgetBannerParams titleTextSize(float v) { return this; }

    public DPWidgetBannerParams upTextColor(int v) { return this; }

    public DPWidgetBannerParams upTextSize(float v) { return this; }

    public DPWidgetBannerParams titleGravity(int v) { return this; }

    public DPWidgetBannerParams titleLeftMargin(int v) { return this; }

    public DPWidgetBannerParams titleRightMargin(int v) { return this; }
}
