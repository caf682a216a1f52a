// Stand-in for the Qumeng ad SDK's config (com.qumeng.advlib.core.QMConfig): carries the context.
package com.qumeng.advlib.core;

import android.content.Context;

public class QMConfig {
    private final Context context;

    public QMConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
