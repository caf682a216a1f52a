// Shared part of the WindMill ad stand-ins (not an SDK class): checks before load and show, and the
// AdInfo an ad reports.
package com.windmill.sdk;

import android.text.TextUtils;

import com.windmill.sdk.models.AdInfo;

import java.util.Map;
import java.util.UUID;

public final class StandInAds {
    private StandInAds() {
    }

    /** Null when the ad may load, else the error to report. */
    public static WindMillError loadError(String placementId) {
        if (!WindMillAd.isStarted()) return WindMillError.ERROR_NOT_INIT;
        if (TextUtils.isEmpty(placementId)) return WindMillError.ERROR_PLACEMENT_EMPTY;
        return null;
    }

    public static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    public static AdInfo adInfo(String placementId, int adType, String loadId, String userId, Map<String, ?> options) {
        return new AdInfo(placementId, adType, loadId, userId, options);
    }
}
