// Stand-in for the WindMill SDK's banner view (com.windmill.sdk.banner.WMBannerView): a plain view
// naming the ad. loadAd(): false (no callback) before the SDK started or for a blank placement, else
// onAdLoadSuccess; show(): the view becomes visible and onAdShown fires.
package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.models.AdInfo;

import java.util.UUID;

public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private WMBannerAdRequest request;
    private String requestId;
    private boolean ready;
    private boolean destroyed;

    public WMBannerView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("横幅广告");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(View.INVISIBLE);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd(WMBannerAdRequest request) {
        this.request = request;
        if (destroyed || StandInAds.loadError(request.getPlacementId()) != null) {
            return false;
        }
        requestId = UUID.randomUUID().toString();
        ready = true;
        if (listener != null) listener.onAdLoadSuccess(request.getPlacementId());
        return true;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public boolean show() {
        if (!isReady()) return false;
        setVisibility(View.VISIBLE);
        AdInfo info = new AdInfo(request.getPlacementId(), 3, requestId, request.getUserId(), request.getOptions());
        setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(info);
        });
        if (listener != null) listener.onAdShown(info);
        return true;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        listener = null;
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }
}
