// Stand-in for the WindMill SDK's reward request (com.windmill.sdk.reward.WMRewardAdRequest).
package com.windmill.sdk.reward;

import java.util.HashMap;
import java.util.Map;

public class WMRewardAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, ?> options;

    public WMRewardAdRequest(String placementId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, ?> getOptions() { return options; }
}
