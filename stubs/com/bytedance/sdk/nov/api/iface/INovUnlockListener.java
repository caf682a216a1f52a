// Stand-in for the novel SDK's unlock listener (com.bytedance.sdk.nov.api.iface.INovUnlockListener).
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.NovRewardAdResult;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {
    void onUnlockStart(NovStory storyInfo, NovPage pageInfo);

    void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory storyInfo, NovPage pageInfo);

    /** MODE_CUSTOM: the host shows its own reward ad and reports through the callback. */
    void onShowCustomAd(CustomAdCallback callback);

    interface CustomAdCallback {
        void onShow(String extra);

        void onRewardVerify(NovRewardAdResult result);
    }

    /** The stand-in reader reports its unlocks without a status (null). */
    enum UnlockErrorStatus {
    }
}
