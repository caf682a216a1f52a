// Shared part of the content SDK stand-ins (not an SDK class): keeps the application context and the
// app's activities (as the SDKs do from init), so the reader can open over the top one.
package com.bytedance.sdk.standin

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

object StandInActivities : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    @Volatile
    private var registeredOn: Application? = null

    @Volatile
    var appContext: Context? = null
        private set

    @JvmStatic
    fun install(context: Context) {
        val app = context.applicationContext as? Application
        appContext = context.applicationContext
        if (app == null || registeredOn === app) return
        registeredOn?.unregisterActivityLifecycleCallbacks(this)
        synchronized(activities) { activities.clear() }
        app.registerActivityLifecycleCallbacks(this)
        registeredOn = app
    }

    /** The latest created activity that is neither finishing nor destroyed. */
    fun top(): Activity? = synchronized(activities) {
        activities.lastOrNull { !it.isFinishing && !it.isDestroyed }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities += activity }
    }

    override fun onActivityResumed(activity: Activity) {
        synchronized(activities) {
            activities.remove(activity)
            activities += activity
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
