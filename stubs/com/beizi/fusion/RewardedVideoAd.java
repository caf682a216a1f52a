// Stand-in for the BeiZi SDK's reward video (com.beizi.fusion.RewardedVideoAd).
// loadAd(): onRewardedVideoAdFailedToLoad before init or for a blank space id, else loaded then
// cache success. showAd(): shown, complete, rewarded, closed.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public class RewardedVideoAd {
    private final String spaceId;
    private final RewardedVideoAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String spaceId, RewardedVideoAdListener listener, long timeoutMs, int templateType) {
        this.spaceId = spaceId;
        this.listener = listener;
    }

    public void loadAd() {
        if (destroyed) return;
        if (!BeiZis.isInitialized() || TextUtils.isEmpty(spaceId)) {
            listener.onRewardedVideoAdFailedToLoad(-1);
            return;
        }
        loaded = true;
        listener.onRewardedVideoAdLoaded();
        if (!destroyed) listener.onRewardedVideoCacheSuccess();
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    public void showAd(Activity activity) {
        if (!isLoaded()) {
            listener.onRewardedVideoPlayError();
            return;
        }
        loaded = false;
        listener.onRewardedVideoAdShown();
        listener.onRewardedVideoComplete();
        listener.onRewarded();
        listener.onRewardedVideoAdClosed();
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
