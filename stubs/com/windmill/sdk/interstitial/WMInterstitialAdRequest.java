// Stand-in for the WindMill SDK's interstitial request (com.windmill.sdk.interstitial.WMInterstitialAdRequest).
package com.windmill.sdk.interstitial;

import java.util.HashMap;
import java.util.Map;

public class WMInterstitialAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, ?> options;

    public WMInterstitialAdRequest(String placementId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, ?> getOptions() { return options; }
}
