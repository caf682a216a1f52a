// Stand-in for the drama SDK's theater-home widget params
// (com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams): the stand-in theater home reads none of its
// settings.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams();
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }
}
