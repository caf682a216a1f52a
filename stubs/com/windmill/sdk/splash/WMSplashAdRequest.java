// Stand-in for the WindMill SDK's splash request (com.windmill.sdk.splash.WMSplashAdRequest).
package com.windmill.sdk.splash;

import com.windmill.sdk.StandInAds;

import java.util.Map;

public class WMSplashAdRequest extends StandInAds.Request {
    public WMSplashAdRequest(String placementId, String userId, Map<String, ?> options) {
        super(placementId, userId, options);
    }
}
