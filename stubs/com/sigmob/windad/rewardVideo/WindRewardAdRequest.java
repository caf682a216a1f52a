// Stand-in for the Sigmob SDK's reward request (com.sigmob.windad.rewardVideo.WindRewardAdRequest).
package com.sigmob.windad.rewardVideo;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WindRewardAdRequest extends StandInAds.Request {
    public WindRewardAdRequest(String placementId, String userId, Map<String, ?> options) {
        super(placementId, userId, options);
    }
}
