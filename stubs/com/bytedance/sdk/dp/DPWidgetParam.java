// Stand-in for the video SDK's base widget params (com.bytedance.sdk.dp.DPWidgetParam).
package com.bytedance.sdk.dp;

public class DPWidgetParam {
    /** What the widget shows, named for the stand-in's label. */
    public String widgetName() {
        return "短视频";
    }
}
