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

public class WMRewardAd extends StandInAds {
    private WMRewardAdListener listener;

    public WMRewardAd(Activity activity, WMRewardAdRequest request) {
        super(request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in never reloads by itself. */
    public void setAutoLoadListener(AutoAdLoadListener listener) {
    }

    public boolean loadAd() {
        if (startLoad() != null) return false;
        if (listener != null) listener.onVideoAdLoadSuccess(requestId());
        return true;
    }

    public boolean show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) return false;
        WindMillError error = startShow(activity);
        WMRewardAdListener l = listener;
        if (l == null) return true;
        if (error != null) {
            l.onVideoAdPlayError(error, request.getPlacementId());
            return true;
        }
        AdInfo info = adInfo(1);
        l.onVideoAdPlayStart(info);
        l.onVideoAdPlayEnd(info);
        l.onVideoRewarded(info, new WMRewardInfo(true, requestId(), request.getUserId()));
        l.onVideoAdClosed(info);
        return true;
    }
}
