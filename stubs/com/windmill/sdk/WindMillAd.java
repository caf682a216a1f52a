// Stand-in for the WindMill (ToBid) SDK entry point (com.windmill.sdk.WindMillAd): startWithAppId
// succeeds for a non-blank app id (the Sigmob network reports before/success on the way); the ad
// classes of this package load and show only after that. The other settings are taken and not kept.
package com.windmill.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

public final class WindMillAd {
    private static final WindMillAd shared = new WindMillAd();
    private static final int SIGMOB_CHANNEL = 9;

    private volatile boolean initialized;
    private WMNetworkInitListener networkInitListener;

    private WindMillAd() {
    }

    public static WindMillAd sharedAds() {
        return shared;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static void requestPermission(Activity activity) {
        // The stand-in asks for nothing.
    }

    public static boolean isStarted() {
        return shared.initialized;
    }

    public void startWithAppId(Context ctx, String appId, WMAdConfig config, WindMillAdInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onInitFailed(600100, "appId is empty");
            return;
        }
        WMNetworkInitListener network = networkInitListener;
        if (network != null) {
            network.onNetworkInitBefore(SIGMOB_CHANNEL, this);
            network.onNetworkInitSuccess(SIGMOB_CHANNEL);
        }
        initialized = true;
        listener.onInitSuccess();
    }

    public void setAdult(boolean adult) { }

    public void setPersonalizedAdvertisingOn(boolean on) { }

    public void setDebugEnable(boolean debug) { }

    public void setSupportMultiProcess(boolean support) { }

    public void setWxOpenAppId(String appId) { }

    public void setNetworkInitListener(WMNetworkInitListener listener) { this.networkInitListener = listener; }

    public interface WindMillAdInitListener {
        void onInitSuccess();

        void onInitFailed(int code, String message);
    }
}
