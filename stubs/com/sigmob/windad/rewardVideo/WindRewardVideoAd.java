// Stand-in for the Sigmob SDK's bidding reward video (com.sigmob.windad.rewardVideo.WindRewardVideoAd).
// loadAd(): onRewardAdPreLoadSuccess then onRewardAdLoadSuccess (onRewardAdLoadError for a blank
// placement), with an eCPM of max(bid floor, 100) fen. show(): play start, play end, rewarded
// (isReward true), closed; the ad is then used up. Win/loss notices are taken and dropped.
package com.sigmob.windad.rewardVideo;

import android.text.TextUtils;

import com.sigmob.windad.WindAdError;

import java.util.HashMap;
import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private int bidFloor;
    private int bidEcpm = -1;
    private String currency = "CNY";
    private boolean ready;
    private boolean destroyed;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setBidFloor(int floor) { this.bidFloor = floor; }

    public void setCurrency(String currency) { this.currency = currency; }

    public void setBidEcpm(int ecpm) { this.bidEcpm = ecpm; }

    public String getEcpm() {
        return ready || bidEcpm >= 0 ? String.valueOf(Math.max(bidFloor, 100)) : "";
    }

    public String getCurrency() { return currency; }

    public boolean loadAd() {
        if (destroyed) return false;
        String placementId = request.getPlacementId();
        if (TextUtils.isEmpty(placementId)) {
            if (listener != null) listener.onRewardAdLoadError(WindAdError.ERROR_PLACEMENT_EMPTY, placementId);
            return true;
        }
        ready = true;
        if (listener != null) {
            listener.onRewardAdPreLoadSuccess(placementId);
            listener.onRewardAdLoadSuccess(placementId);
        }
        return true;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void sendWinNotificationWithInfo(Map<String, Object> info) {
    }

    public void sendLossNotificationWithInfo(Map<String, Object> info) {
    }

    public boolean show(HashMap<String, String> options) {
        if (!isReady()) return false;
        ready = false;
        WindRewardVideoAdListener l = listener;
        if (l == null) return true;
        String placementId = request.getPlacementId();
        l.onRewardAdPlayStart(placementId);
        l.onRewardAdPlayEnd(placementId);
        l.onRewardAdRewarded(new WindRewardInfo(true), placementId);
        l.onRewardAdClosed(placementId);
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
    }
}
