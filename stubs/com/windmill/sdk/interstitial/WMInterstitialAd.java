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

public class WMInterstitialAd extends StandInAds {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        super(request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    /** The stand-in never reloads by itself. */
    public void setAutoLoadListener(AutoAdLoadListener listener) {
    }

    public boolean loadAd() {
        if (startLoad() != null) return false;
        if (listener != null) listener.onInterstitialAdLoadSuccess(requestId());
        return true;
    }

    public boolean show(Activity activity, HashMap<String, String> options) {
        if (!isReady()) return false;
        WindMillError error = startShow(activity);
        WMInterstitialAdListener l = listener;
        if (l == null) return true;
        if (error != null) {
            l.onInterstitialAdPlayError(error, request.getPlacementId());
            return true;
        }
        AdInfo info = adInfo(4);
        l.onInterstitialAdPlayStart(info);
        l.onInterstitialAdPlayEnd(info);
        l.onInterstitialAdClosed(info);
        return true;
    }
}
