// Stand-in for the drama SDK entry point (com.bytedance.sdk.djx.DJXSdk): init and start succeed,
// service() serves the stubs/pangle-catalog.json dramas once started, factory() builds plain player fragments.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.standin.StandInActivities;
import com.bytedance.sdk.standin.StandInDramaService;
import com.bytedance.sdk.standin.StandInDramaWidgets;

public final class DJXSdk {
    private static Context context;
    private static volatile boolean started;

    private DJXSdk() {
    }

    public static void init(Context ctx, String settingsFile, DJXSdkConfig cfg) {
        context = ctx.getApplicationContext();
        StandInActivities.install(context);
    }

    public static void start(StartListener listener) {
        if (context == null) {
            if (listener != null) listener.onStartComplete(false, "DJXSdk not initialised", DJXError.build(-1, "init first"));
            return;
        }
        started = true;
        if (listener != null) listener.onStartComplete(true, "success", null);
    }

    /** Null until start succeeded, as the project expects. */
    public static IDJXService service() {
        return started ? StandInDramaService.INSTANCE : null;
    }

    public static IDJXWidgetFactory factory() {
        return StandInDramaWidgets.INSTANCE;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
