// Stand-in for the video SDK's user-profile widget params (com.bytedance.sdk.dp.DPWidgetUserProfileParam).
package com.bytedance.sdk.dp;

public class DPWidgetUserProfileParam extends DPWidgetParam {
    public static DPWidgetUserProfileParam get() {
        return new DPWidgetUserProfileParam();
    }

    @Override
    public String widgetName() {
        return "短视频个人主页";
    }
}
