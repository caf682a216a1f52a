// Stand-in for the Qumeng ad SDK's task/report helper (com.qumeng.advlib.common.e):
// a(Runnable) runs work off the main thread, a(context, event, url, costMs) reports a download event (logged).
package com.qumeng.advlib.common;

import android.content.Context;
import android.util.Log;

public final class e {
    private e() {
    }

    public static void a(Runnable task) {
        new Thread(task, "qm-prepare").start();
    }

    public static void a(Context context, String event, String url, long costMs) {
        Log.d("QMReport", event + " " + url + " " + costMs + "ms");
    }
}
