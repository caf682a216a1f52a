// Stand-in for the WindMill SDK's interstitial ad (com.windmill.sdk.interstitial.WMInterstitialAd).
// loadAd(): false (no callback) before the SDK started or for a blank placement, else
// onInterstitialAdLoadSuccess. show(): play start, play end, closed; the ad is then used up.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.AutoAdLoadListener;
import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private AutoAdLoadListener autoLoadListener;
    private boolean ready;
    private boolean destroyed;
    private String requestId;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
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
        if (listener != null) listener.onInterstitialAdLoadSuccess(requestId);
        return true;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) return false;
        ready = false;
        WMInterstitialAdListener l = listener;
        if (l == null) return true;
        if (activity == null || activity.isFinishing()) {
            l.onInterstitialAdPlayError(WindMillError.ERROR_ACTIVITY, request.getPlacementId());
            return true;
        }
        AdInfo info = StandInAds.adInfo(request.getPlacementId(), 4, requestId, request.getUserId(), request.getOptions());
        l.onInterstitialAdPlayStart(info);
        l.onInterstitialAdPlayEnd(info);
        l.onInterstitialAdClosed(info);
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
