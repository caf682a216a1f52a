// Stand-in for the novel SDK entry point (com.bytedance.sdk.nov.api.NovSdk): init and start succeed,
// service() serves the stubs/pangle-catalog.json stories once started, factory() gives the story home
// fragment and a plain reader.
package com.bytedance.sdk.nov.api;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.standin.StandInActivities;
import com.bytedance.sdk.standin.StandInNovelService;
import com.bytedance.sdk.standin.StandInNovelWidgets;

public final class NovSdk {
    private static Context context;
    private static volatile boolean started;

    private NovSdk() {
    }

    public static void init(Context ctx, String settingsFile, NovSdkConfig cfg) {
        context = ctx.getApplicationContext();
        StandInActivities.install(context);
    }

    public static void start(StartListener listener) {
        if (context == null) {
            if (listener != null) listener.onStartComplete(false, "NovSdk not initialised", DJXError.build(-1, "init first"));
            return;
        }
        started = true;
        if (listener != null) listener.onStartComplete(true, "success", null);
    }

    public static INovService service() {
        return started ? StandInNovelService.INSTANCE : null;
    }

    public static INovWidgetFactory factory() {
        return started ? StandInNovelWidgets.INSTANCE : null;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }
}
