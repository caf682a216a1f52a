// Stand-in for the drama SDK's unlock listener (com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus err, Map<String, Object> map);

    /** Handed to unlockFlowStart; the project finds onCancel by reflection. */
    interface UnlockCallback {
        void onCancel();
    }

    enum UnlockErrorStatus {
        USER_CANCEL
    }
}
