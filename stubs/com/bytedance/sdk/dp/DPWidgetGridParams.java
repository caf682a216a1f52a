// Stand-in for the video SDK's grid params (com.bytedance.sdk.dp.DPWidgetGridParams): the stand-in
// widget reads none of its settings.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams extends DPWidgetParam {
    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }

    public DPWidgetGridParams cardStyle(int v) { return this; }

    @Override
    public String widgetName() {
        return "短视频宫格";
    }
}
