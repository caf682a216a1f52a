package bralatix.shequ.core.pangle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity last created or resumed, for SDK callbacks (such as the login router) that
 * need a screen. Registered by PangleSdkManager.install. A weak reference, so a finished activity
 * is not kept alive.
 */
object PangleActivityTracker : Application.ActivityLifecycleCallbacks {
    private var topRef: WeakReference<Activity>? = null

    val topRunningActivity: Activity?
        get() = topRef?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        topRef = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        topRef = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (topRunningActivity === activity) {
            topRef = null
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
