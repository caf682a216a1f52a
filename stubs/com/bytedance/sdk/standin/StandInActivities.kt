// Shared part of the content SDK stand-ins (not an SDK class): keeps the application context (as the
// SDKs do from init) and finds the app's activity on top, so the reader can open over it. The
// activities come from the process's ActivityThread, so those created before the SDKs started (the
// one where the user agreed to the privacy policy) count too.
package com.bytedance.sdk.standin

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object StandInActivities {
    @Volatile
    var appContext: Context? = null
        private set

    @JvmStatic
    fun install(context: Context) {
        appContext = context.applicationContext
    }

    /** The resumed activity, else any activity that is neither finishing nor destroyed. */
    fun top(): Activity? {
        val alive = activities().filter { !it.isFinishing && !it.isDestroyed }
        return alive.firstOrNull { (it as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.RESUMED }
            ?: alive.lastOrNull()
    }

    private fun activities(): List<Activity> = runCatching {
        val threadClass = Class.forName("android.app.ActivityThread")
        val thread = threadClass.getMethod("currentActivityThread").invoke(null)
        val records = threadClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
        records.values.mapNotNull { record ->
            record?.javaClass?.getDeclaredField("activity")?.apply { isAccessible = true }?.get(record) as? Activity
        }
    }.getOrDefault(emptyList())
}
