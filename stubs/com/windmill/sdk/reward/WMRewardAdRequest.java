// Stand-in for the WindMill SDK's reward request (com.windmill.sdk.reward.WMRewardAdRequest).
package com.windmill.sdk.reward;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WMRewardAdRequest extends StandInAds.Request {
    public WMRewardAdRequest(String placementId, String userId, Map<String, ?> options) {
        super(placementId, userId, options);
    }
}
