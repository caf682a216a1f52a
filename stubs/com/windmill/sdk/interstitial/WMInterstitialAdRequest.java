// Stand-in for the WindMill SDK's interstitial request (com.windmill.sdk.interstitial.WMInterstitialAdRequest).
package com.windmill.sdk.interstitial;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WMInterstitialAdRequest extends StandInAds.Request {
    public WMInterstitialAdRequest(String placementId, String userId, Map<String, ?> options) {
        super(placementId, userId, options);
    }
}
