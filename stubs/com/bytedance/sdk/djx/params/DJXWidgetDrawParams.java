// Stand-in for the drama SDK's draw-feed widget params (com.bytedance.sdk.djx.params.DJXWidgetDrawParams).
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public int adOffset;
    public int bottomOffset;
    public int drawContentType;
    public int drawChannelType;
    public boolean hideChannelName;
    public boolean hideDramaInfo;
    public boolean hideDramaEnter;
    public boolean hideLongClickSpeed;
    public boolean hideClose;
    public View.OnClickListener closeListener;
    public IDJXDrawListener listener;
    public DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int value) { adOffset = value; return this; }

    public DJXWidgetDrawParams bottomOffset(int value) { bottomOffset = value; return this; }

    public DJXWidgetDrawParams drawContentType(int value) { drawContentType = value; return this; }

    public DJXWidgetDrawParams drawChannelType(int value) { drawChannelType = value; return this; }

    public DJXWidgetDrawParams hideChannelName(boolean value) { hideChannelName = value; return this; }

    public DJXWidgetDrawParams hideDramaInfo(boolean value) { hideDramaInfo = value; return this; }

    public DJXWidgetDrawParams hideDramaEnter(boolean value) { hideDramaEnter = value; return this; }

    public DJXWidgetDrawParams hideLongClickSpeed(boolean value) { hideLongClickSpeed = value; return this; }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        hideClose = hide;
        closeListener = listener;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener value) { listener = value; return this; }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig value) { detailConfig = value; return this; }
}
