// Stand-in for the WindMill SDK's native request (com.windmill.sdk.natives.WMNativeAdRequest).
package com.windmill.sdk.natives;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WMNativeAdRequest extends StandInAds.Request {
    private final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, ?> options) {
        super(placementId, userId, options);
        this.adCount = adCount;
    }

    public int getAdCount() { return adCount; }
}
