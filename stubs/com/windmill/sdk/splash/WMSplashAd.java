// Stand-in for the WindMill SDK's splash ad (com.windmill.sdk.splash.WMSplashAd).
// Load: onSplashAdSuccessLoad, or onSplashAdFailToLoad before the SDK started / for a blank placement.
// Show: a plain view naming the ad goes into the container, onSplashAdSuccessPresent, then (after
// displayMs, 0 = at once) the view leaves and onSplashClosed fires.
package com.windmill.sdk.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.windmill.sdk.StandInAds;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

public class WMSplashAd extends StandInAds {
    /** How long the stand-in splash stays before it closes itself. */
    public static long displayMs = 0L;

    private final Activity activity;
    private final WMSplashAdListener listener;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        super(request);
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAdAndShow(ViewGroup container) {
        if (load()) {
            showAd(container);
        }
    }

    public void loadAdOnly() {
        load();
    }

    public void showAd(ViewGroup container) {
        WindMillError error = startShow(container == null ? null : activity);
        if (error != null) {
            if (listener != null) listener.onSplashAdFailToPresent(error, request.getPlacementId());
            return;
        }
        AdInfo info = adInfo(2);
        TextView view = new TextView(container.getContext());
        view.setText("开屏广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onSplashAdClicked(info);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onSplashAdSuccessPresent(info);
        Runnable close = () -> {
            container.removeView(view);
            if (listener != null) listener.onSplashClosed(info, null);
        };
        if (displayMs > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(close, displayMs);
        } else {
            close.run();
        }
    }

    private boolean load() {
        WindMillError error = startLoad();
        if (error != null) {
            if (listener != null) listener.onSplashAdFailToLoad(error, request.getPlacementId());
            return false;
        }
        if (listener != null) listener.onSplashAdSuccessLoad(requestId());
        return true;
    }
}
