// Stand-in for the video SDK's text-chain element params (com.bytedance.sdk.dp.DPWidgetTextChainParams):
// the stand-in element reads none of its settings.
package com.bytedance.sdk.dp;

public class DPWidgetTextChainParams {
    public static DPWidgetTextChainParams obtain() { return new DPWidgetTextChainParams(); }

    public DPWidgetTextChainParams articleLevel(DPArticleLevel v) { return this; }

    public DPWidgetTextChainParams componentPosition(DPComponentPosition v) { return this; }

    public DPWidgetTextChainParams animationDuration(int v) { return this; }

    public DPWidgetTextChainParams backgroundColor(int v) { return this; }

    public DPWidgetTextChainParams iconHeight(int v) { return this; }

    public DPWidgetTextChainParams iconWidth(int v) { return this; }

    public DPWidgetTextChainParams showDuration(int v) { return this; }

    public DPWidgetTextChainParams showIcon(boolean v) { return this; }

    public DPWidgetTextChainParams showWatch(boolean v) { return this; }

    public DPWidgetTextChainParams titleTextColor(int v) { return this; }

    public DPWidgetTextChainParams titleTextSize(float v) { return this; }

    public DPWidgetTextChainParams watchTextColor(int v) { return this; }

    public DPWidgetTextChainParams watchTextSize(float v) { return this; }
}
