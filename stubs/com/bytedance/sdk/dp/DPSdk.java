// Stand-in for the short-video SDK entry point (com.bytedance.sdk.dp.DPSdk): init and start succeed,
// factory() builds plain video fragments and elements.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.standin.StandInActivities;
import com.bytedance.sdk.standin.StandInVideoWidgets;

public final class DPSdk {
    private static Context context;
    private static volatile boolean started;

    private DPSdk() {
    }

    public static void init(Context ctx, String settingsFile, DPSdkConfig cfg) {
        context = ctx.getApplicationContext();
        StandInActivities.install(context);
    }

    public static void start(StartListener listener) {
        started = context != null;
        if (listener != null) listener.onStartComplete(started, started ? "success" : "DPSdk not initialised");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return StandInVideoWidgets.INSTANCE;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
