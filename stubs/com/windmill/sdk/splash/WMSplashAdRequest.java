// Stand-in for the WindMill SDK's splash request (com.windmill.sdk.splash.WMSplashAdRequest).
package com.windmill.sdk.splash;

import java.util.HashMap;
import java.util.Map;

public class WMSplashAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, ?> options;

    public WMSplashAdRequest(String placementId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, ?> getOptions() { return options; }
}
