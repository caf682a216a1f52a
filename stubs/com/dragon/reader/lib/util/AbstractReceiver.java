// Stand-in for the reader library's broadcast receiver base (com.dragon.reader.lib.util.AbstractReceiver):
// a(register, actions...) registers for the actions, a() unregisters.
package com.dragon.reader.lib.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public abstract class AbstractReceiver extends BroadcastReceiver {
    protected final Context context;
    private boolean registered;

    public AbstractReceiver(Context context) {
        this.context = context;
    }

    public void a(boolean exported, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
        registered = true;
    }

    public void a() {
        if (!registered) return;
        registered = false;
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
