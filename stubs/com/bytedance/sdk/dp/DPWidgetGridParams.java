// Stand-in for the video SDK's grid params (com.bytedance.sdk.dp.DPWidgetGridParams).
package com.bytedance.sdk.dp;

public class DPWidgetGridParams extends DPWidgetParam {
    public int cardStyle;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int v) { cardStyle = v; return this; }

    @Override
    public String widgetName() {
        return "短视频宫格";
    }
}
