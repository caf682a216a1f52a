// Stand-in for the Sigmob SDK's reward request (com.sigmob.windad.rewardVideo.WindRewardAdRequest).
package com.sigmob.windad.rewardVideo;

import java.util.HashMap;
import java.util.Map;

public class WindRewardAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, ?> options;

    public WindRewardAdRequest(String placementId, String userId, Map<String, ?> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options == null ? new HashMap<>() : options;
    }

    public String getPlacementId() { return placementId; }

    public String getUserId() { return userId; }

    public Map<String, ?> getOptions() { return options; }
}
