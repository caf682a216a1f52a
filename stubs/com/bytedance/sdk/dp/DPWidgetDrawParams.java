// Stand-in for the video SDK's draw-feed params (com.bytedance.sdk.dp.DPWidgetDrawParams): the stand-in
// widget reads none of its settings.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams extends DPWidgetParam {
    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int v) { return this; }

    public DPWidgetDrawParams bottomOffset(int v) { return this; }

    public DPWidgetDrawParams titleTopMargin(int v) { return this; }

    public DPWidgetDrawParams titleLeftMargin(int v) { return this; }

    public DPWidgetDrawParams titleRightMargin(int v) { return this; }

    public DPWidgetDrawParams drawContentType(int v) { return this; }

    public DPWidgetDrawParams drawChannelType(int v) { return this; }

    public DPWidgetDrawParams hideFollow(boolean v) { return this; }

    public DPWidgetDrawParams hideChannelName(boolean v) { return this; }

    public DPWidgetDrawParams progressBarStyle(int v) { return this; }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    @Override
    public String widgetName() {
        return "短视频 Draw 流";
    }
}
