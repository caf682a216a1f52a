// Stand-in for the video SDK's text-chain element params (com.bytedance.sdk.dp.DPWidgetTextChainParams).
package com.bytedance.sdk.dp;

public class DPWidgetTextChainParams {
    public DPArticleLevel articleLevel;
    public DPComponentPosition componentPosition;
    public int animationDuration;
    public int backgroundColor;
    public int iconHeight;
    public int iconWidth;
    public int showDuration;
    public boolean showIcon;
    public boolean showWatch;
    public int titleTextColor;
    public float titleTextSize;
    public int watchTextColor;
    public float watchTextSize;

    public static DPWidgetTextChainParams obtain() { return new DPWidgetTextChainParams(); }

    public DPWidgetTextChainParams articleLevel(DPArticleLevel v) { articleLevel = v; return this; }

    public DPWidgetTextChainParams componentPosition(DPComponentPosition v) { componentPosition = v; return this; }

    public DPWidgetTextChainParams animationDuration(int v) { animationDuration = v; return this; }

    public DPWidgetTextChainParams backgroundColor(int v) { backgroundColor = v; return this; }

    public DPWidgetTextChainParams iconHeight(int v) { iconHeight = v; return this; }

    public DPWidgetTextChainParams iconWidth(int v) { iconWidth = v; return this; }

    public DPWidgetTextChainParams showDuration(int v) { showDuration = v; return this; }

    public DPWidgetTextChainParams showIcon(boolean v) { showIcon = v; return this; }

    public DPWidgetTextChainParams showWatch(boolean v) { showWatch = v; return this; }

    public DPWidgetTextChainParams titleTextColor(int v) { titleTextColor = v; return this; }

    public DPWidgetTextChainParams titleTextSize(float v) { titleTextSize = v; return this; }

    public DPWidgetTextChainParams watchTextColor(int v) { watchTextColor = v; return this; }

    public DPWidgetTextChainParams watchTextSize(float v) { watchTextSize = v; return this; }
}
