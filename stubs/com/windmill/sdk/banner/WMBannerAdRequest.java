// Stand-in for the WindMill SDK's banner request (com.windmill.sdk.banner.WMBannerAdRequest).
package com.windmill.sdk.banner;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WMBannerAdRequest extends StandInAds.Request {
    public WMBannerAdRequest(String placementId, String userId, Map<String, ?> options) {
        super(placementId, userId, options);
    }
}
