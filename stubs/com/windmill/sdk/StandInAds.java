// Shared part of the WindMill ad stand-ins (not an SDK class): the request an ad is built from (the
// Sigmob reward request too), and the load/show plumbing of the interstitial, reward, splash and native
// ads. An ad loads only after the SDK started, for a non-blank placement and while not destroyed; a
// show uses it up. The banner, a view, uses loadError() alone.
package com.windmill.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.models.AdInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class StandInAds {
    protected final Request request;
    private boolean ready;
    private boolean destroyed;
    private String requestId;

    protected StandInAds(Request request) {
        this.request = request;
    }

    /** Null when an ad of the placement may load, else the error to report. */
    public static WindMillError loadError(String placementId) {
        if (!WindMillAd.isStarted()) return WindMillError.ERROR_NOT_INIT;
        if (TextUtils.isEmpty(placementId)) return WindMillError.ERROR_PLACEMENT_EMPTY;
        return null;
    }

    /** Null when the ad loaded (it is then ready under a new request id), else the error to report. */
    protected WindMillError startLoad() {
        WindMillError error = destroyed ? WindMillError.ERROR_NOT_READY : loadError(request.getPlacementId());
        if (error == null) {
            requestId = UUID.randomUUID().toString();
            ready = true;
        }
        return error;
    }

    protected String requestId() {
        return requestId;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    /** Uses the ad up; null when it may play in the activity, else the error to report. */
    protected WindMillError startShow(Activity activity) {
        if (!isReady()) return WindMillError.ERROR_NOT_READY;
        ready = false;
        return activity == null || activity.isFinishing() ? WindMillError.ERROR_ACTIVITY : null;
    }

    protected AdInfo adInfo(int adType) {
        return new AdInfo(request.getPlacementId(), adType, requestId, request.getUserId(), request.getOptions());
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }

    /** What every ad request holds. */
    public static class Request {
        private final String placementId;
        private final String userId;
        private final Map<String, ?> options;

        public Request(String placementId, String userId, Map<String, ?> options) {
            this.placementId = placementId;
            this.userId = userId;
            this.options = options == null ? new HashMap<>() : options;
        }

        public String getPlacementId() { return placementId; }

        public String getUserId() { return userId; }

        public Map<String, ?> getOptions() { return options; }
    }
}
