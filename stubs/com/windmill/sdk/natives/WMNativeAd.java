// Stand-in for the WindMill SDK's native ad loader (com.windmill.sdk.natives.WMNativeAd).
// loadAd(listener): false (no callback) before the SDK started or for a blank placement, else
// the requested number of ads arrive and onFeedAdLoad fires.
package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.base.AutoAdLoadListener;

import java.util.ArrayList;
import java.util.List;

public class WMNativeAd extends StandInAds {
    private final List<WMNativeAdData> ads = new ArrayList<>();

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        super(request);
    }

    /** The stand-in never reloads by itself. */
    public void setAutoLoadListener(AutoAdLoadListener listener) {
    }

    public boolean loadAd(NativeAdLoadListener listener) {
        if (startLoad() != null) return false;
        ads.clear();
        for (int i = 0; i < Math.max(1, ((WMNativeAdRequest) request).getAdCount()); i++) {
            ads.add(new WMNativeAdData());
        }
        if (listener != null) listener.onFeedAdLoad(requestId());
        return true;
    }

    public List<WMNativeAdData> getNativeADDataList() {
        return ads;
    }

    @Override
    public void destroy() {
        super.destroy();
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
