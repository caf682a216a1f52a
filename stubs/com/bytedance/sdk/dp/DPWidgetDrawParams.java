// Stand-in for the video SDK's draw-feed params (com.bytedance.sdk.dp.DPWidgetDrawParams).
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams extends DPWidgetParam {
    public int adOffset;
    public int bottomOffset;
    public int titleTopMargin;
    public int titleLeftMargin;
    public int titleRightMargin;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideFollow;
    public boolean hideChannelName;
    public int progressBarStyle;
    public boolean hideClose;
    public View.OnClickListener closeListener;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams adOffset(int v) { adOffset = v; return this; }

    public DPWidgetDrawParams bottomOffset(int v) { bottomOffset = v; return this; }

    public DPWidgetDrawParams titleTopMargin(int v) { titleTopMargin = v; return this; }

    public DPWidgetDrawParams titleLeftMargin(int v) { titleLeftMargin = v; return this; }

    public DPWidgetDrawParams titleRightMargin(int v) { titleRightMargin = v; return this; }

    public DPWidgetDrawParams drawContentType(int v) { drawContentType = v; return this; }

    public DPWidgetDrawParams drawChannelType(int v) { drawChannelType = v; return this; }

    public DPWidgetDrawParams hideFollow(boolean v) { hideFollow = v; return this; }

    public DPWidgetDrawParams hideChannelName(boolean v) { hideChannelName = v; return this; }

    public DPWidgetDrawParams progressBarStyle(int v) { progressBarStyle = v; return this; }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    @Override
    public String widgetName() {
        return "短视频 Draw 流";
    }
}
