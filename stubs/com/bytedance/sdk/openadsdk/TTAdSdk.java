// Stand-in for the Pangle ad SDK entry point (com.bytedance.sdk.openadsdk.TTAdSdk): init and start
// succeed (start reports success()), getAdManager() makes ad loaders whose ads fire their callbacks
// in the real order.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static Context context;
    private static volatile boolean started;
    private static final TTAdManager manager = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context ctx, TTAdConfig cfg) {
        context = ctx.getApplicationContext();
    }

    public static void start(Callback callback) {
        if (context == null) {
            callback.fail(4000, "TTAdSdk not initialised");
            return;
        }
        started = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
