// Stand-in for the BeiZi ad SDK entry point (com.beizi.fusion.BeiZis): init succeeds for a non-blank app id.
package com.beizi.fusion;

import android.content.Context;
import android.text.TextUtils;

public final class BeiZis {
    private static volatile boolean initialized;

    private BeiZis() {
    }

    public static void init(Context context, String appId) {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("BeiZi appId is empty");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
