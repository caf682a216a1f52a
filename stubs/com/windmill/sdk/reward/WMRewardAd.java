// Stand-in for the WindMill SDK's reward video (com.windmill.sdk.reward.WMRewardAd).
// loadAd(): false (no callback) before the SDK started or for a blank placement, else
// onVideoAdLoadSuccess. show(): onVideoAdPlayStart, onVideoAdPlayEnd, onVideoRewarded(isReward true),
// onVideoAdClosed; the ad is then used up.
package com.windmill.sdk.reward;

import android.app.Activity;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.AutoAdLoadListener;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMRewardAd {
    private final WMRewardAdRequest request;
    private WMRewardAdListener listener;
    private AutoAdLoadListener autoLoadListener;
    private boolean ready;
    private boolean destroyed;
    private String requestId;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        this.request = request;
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    public void setAutoLoadListener(AutoAdLoadListener listener) {
        this.autoLoadListener = listener;
    }

    public boolean loadAd() {
        if (destroyed || StandInAds.loadError(request.getPlacementId()) != null) {
            return false;
        }
        requestId = StandInAds.newRequestId();
        ready = true;
        if (listener != null) listener.onVideoAdLoadSuccess(requestId);
        return true;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) {
            return false;
        }
        ready = false;
        WMRewardAdListener l = listener;
        if (l == null) return true;
        if (activity == null || activity.isFinishing()) {
            l.onVideoAdPlayError(WindMillError.ERROR_ACTIVITY, request.getPlacementId());
            return true;
        }
        AdInfo info = StandInAds.adInfo(request.getPlacementId(), 1, requestId, request.getUserId(), request.getOptions());
        l.onVideoAdPlayStart(info);
        l.onVideoAdPlayEnd(info);
        l.onVideoRewarded(info, new WMRewardInfo(true, requestId, request.getUserId()));
        l.onVideoAdClosed(info);
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
