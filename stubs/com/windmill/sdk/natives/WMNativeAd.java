// Stand-in for the WindMill SDK's native ad loader (com.windmill.sdk.natives.WMNativeAd).
// loadAd(listener): false (no callback) before the SDK started or for a blank placement, else
// the requested number of ads arrive and onFeedAdLoad fires.
package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.base.AutoAdLoadListener;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd {
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> ads = new ArrayList<>();
    private AutoAdLoadListener autoLoadListener;
    private boolean destroyed;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.request = request;
    }

    public void setAutoLoadListener(AutoAdLoadListener listener) {
        this.autoLoadListener = listener;
    }

    public boolean loadAd(NativeAdLoadListener listener) {
        if (destroyed || StandInAds.loadError(request.getPlacementId()) != null) {
            return false;
        }
        String requestId = StandInAds.newRequestId();
        ads.clear();
        for (int i = 0; i < Math.max(1, request.getAdCount()); i++) {
            ads.add(new WMNativeAdData("原生广告 " + (i + 1),
                    StandInAds.adInfo(request.getPlacementId(), 5, requestId, request.getUserId(), request.getOptions())));
        }
        if (listener != null) listener.onFeedAdLoad(requestId);
        return true;
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return ads;
    }

    public void destroy() {
        destroyed = true;
        for (WMNativeAdData ad : ads) {
            ad.destroy();
        }
        ads.clear();
    }

    public interface NativeAdLoadListener {
        void onError(com.windmill.sdk.WindMillError error, String placementId);

        void onFeedAdLoad(String requestId);
    }
}
