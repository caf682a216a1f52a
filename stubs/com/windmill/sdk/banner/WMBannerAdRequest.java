// Stand-in for the WindMill SDK's banner request (com.windmill.sdk.banner.WMBannerAdRequest).
package com.windmill.sdk.banner;

import java.util.HashMap;
import java.util.Map;

public class WMBannerAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, ?> options;

    public WMBannerAdRequest(String placementId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, ?> getOptions() { return options; }
}
