// Stand-in for the drama SDK's draw-feed widget params
// (com.bytedance.sdk.djx.params.DJXWidgetDrawParams): the stand-in player reads only the listener and
// the detail config.
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDrawParams {
    public IDJXDrawListener listener;
    public DJXDramaDetailConfig detailConfig;

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int value) { return this; }

    public DJXWidgetDrawParams bottomOffset(int value) { return this; }

    public DJXWidgetDrawParams drawContentType(int value) { return this; }

    public DJXWidgetDrawParams drawChannelType(int value) { return this; }

    public DJXWidgetDrawParams hideChannelName(boolean value) { return this; }

    public DJXWidgetDrawParams hideDramaInfo(boolean value) { return this; }

    public DJXWidgetDrawParams hideDramaEnter(boolean value) { return this; }

    public DJXWidgetDrawParams hideLongClickSpeed(boolean value) { return this; }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener value) { listener = value; return this; }

    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig value) { detailConfig = value; return this; }
}
