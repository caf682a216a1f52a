/*
 * Hosts the Compose app root and, on a fresh launch, lays a splash ad over it. showLaunchSplash
 * adds a full-screen transparent FrameLayout above the content and starts a 6 s timeout. It then
 * polls WindMillSdkManager until the SDK reports ready and asks SigmobAdKit to load and show the
 * ad into that layer, retrying on one shared counter. Each way out (timeout, retries used up, ad
 * closed or failed, activity destroyed) ends in releaseLaunchSplash, which runs once per splash,
 * removes the layer and passes the reason to the caller's callback. Ad runtime permissions go
 * through a launcher registered at construction.
 */
package bralatix.shequ

import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import bralatix.shequ.app.HappyCommunityAppRoot
import bralatix.shequ.core.ad.windmill.WindMillConstants
import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdKit
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdStage
import bralatix.shequ.core.permission.PermissionManager
import bralatix.shequ.core.ui.theme.HappyCommunityTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Eight retries at 300 ms add up to about 2.4 s of waiting, well inside the 6 s overall
     * timeout.
     */
    companion object {
        private const val SPLASH_FLOW_TIMEOUT_MS = 6_000L
        private const val SPLASH_RETRY_INTERVAL_MS = 300L
        private const val MAX_SPLASH_RETRY_COUNT = 8
    }

    private val splashTag = "LaunchSplash"
    private val launchHandler = Handler(Looper.getMainLooper())
    /**
     * launchSplashShowing ignores a second showLaunchSplash while one is running;
     * launchSplashReleased makes release run once and stops queued retries. Both are reset for
     * each new splash.
     */
    private var launchSplashShowing = false
    private var launchSplashReleased = false
    /**
     * Shared by the SDK-not-ready wait and the loadAndShow-returned-false retry, so the two
     * together get at most MAX_SPLASH_RETRY_COUNT retries.
     */
    private var splashLaunchAttempt = 0
    private var launchSplashContainer: FrameLayout? = null
    private var launchSplashFinishedAction: ((String) -> Unit)? = null

    /**
     * Ends the splash if no SHOW_SUCCESS arrives within SPLASH_FLOW_TIMEOUT_MS.
     */
    private val splashTimeoutRunnable = Runnable {
        releaseLaunchSplash(reason = "timeout")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null) // 传入 null，不恢复已保存的状态
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        setContent {
            HappyCommunityTheme {
                HappyCommunityAppRoot()
            }
        }
        (application as? HappyCommunityApp)?.initializeSdksAfterConsent()
        // A recreated activity (non-null bundle) gets no splash.
        if (savedInstanceState == null) {
            showLaunchSplash()
        }
    }

    override fun onDestroy() {
        launchHandler.removeCallbacks(splashTimeoutRunnable)
        // invokeCompletion is false, so the caller's callback never runs during destruction.
        releaseLaunchSplash(reason = "activity_destroyed", invokeCompletion = false)
        super.onDestroy()
    }

    /** 隐私政策同意后回调，初始化第三方 SDK */
    fun onPrivacyPolicyAgreed() {
        (application as? HappyCommunityApp)?.initializeSdksAfterConsent()
    }

    /**
     * 展示启动开屏：以 Activity 内容覆盖层叠加在当前页面之上展示广告，
     * 关闭后移除覆盖层。
     */
    fun showLaunchSplash(onFinished: (String) -> Unit = {}) {
        // A second call while a splash runs is ignored, and its onFinished is dropped.
        if (launchSplashShowing) return
        launchSplashFinishedAction = onFinished
        tryShowLaunchSplash(ensureLaunchSplashContainer())
    }

    private fun tryShowLaunchSplash(container: FrameLayout) {
        launchSplashShowing = true
        launchSplashReleased = false
        splashLaunchAttempt = 0
        Log.d(
            splashTag,
            "tryShowLaunchSplash: sdkReady=${WindMillSdkManager.isInitialized()}, " +
                "status=${WindMillSdkManager.statusMessage()}, " +
                "placement=${WindMillConstants.splashPlacementId}"
        )
        launchHandler.postDelayed(splashTimeoutRunnable, SPLASH_FLOW_TIMEOUT_MS)

        waitSdkAndShowLaunchSplash(container)
    }

    private fun waitSdkAndShowLaunchSplash(container: FrameLayout) {
        // Retries posted earlier still fire after release; this check makes them exit.
        if (launchSplashReleased) return
        // SDK 未初始化时先等待再请求
        if (!WindMillSdkManager.isInitialized()) {
            if (splashLaunchAttempt >= MAX_SPLASH_RETRY_COUNT) {
                Log.e(splashTag, "waitSdkAndShowLaunchSplash: sdk_not_ready, retries=$splashLaunchAttempt")
                releaseLaunchSplash(reason = "sdk_not_ready")
                return
            }
            // Example: attempts 1 to 8 each wait 300 ms; on the next check the counter is 8, so
            // the flow ends with sdk_not_ready.
            splashLaunchAttempt++
            Log.d(
                splashTag,
                "waitSdkAndShowLaunchSplash: sdk not ready, retry=$splashLaunchAttempt/$MAX_SPLASH_RETRY_COUNT, " +
                    "status=${WindMillSdkManager.statusMessage()}"
            )
            launchHandler.postDelayed(
                { waitSdkAndShowLaunchSplash(container) },
                SPLASH_RETRY_INTERVAL_MS
            )
            return
        }
        Log.d(splashTag, "waitSdkAndShowLaunchSplash: start loadAndShow, retry=$splashLaunchAttempt")
        val started = SigmobAdKit.splash().loadAndShow(
            this,
            container,
            SigmobAdKit.userId(),
            mapOf("scene" to "launch_splash"),
            { event ->
                Log.d(
                    splashTag,
                    "event stage=${event.stage}, message=${event.message}, placement=${event.placementId}"
                )
                when (event.stage) {
                    // Cancelling the timeout keeps a visible ad from being torn down at 6 s; the
                    // flow then ends on CLOSED.
                    SigmobAdStage.SHOW_SUCCESS -> {
                        launchHandler.removeCallbacks(splashTimeoutRunnable)
                    }
                    // The stage name becomes the reason handed to onFinished.
                    SigmobAdStage.CLOSED,
                    SigmobAdStage.LOAD_FAILED,
                    SigmobAdStage.SHOW_FAILED -> releaseLaunchSplash(reason = event.stage.name)
                    else -> Unit
                }
            }
        )
        // A false return uses the same counter, so retries spent waiting for the SDK leave fewer
        // here.
        if (!started) {
            if (splashLaunchAttempt >= MAX_SPLASH_RETRY_COUNT) {
                Log.e(splashTag, "waitSdkAndShowLaunchSplash: start_failed, retries=$splashLaunchAttempt")
                releaseLaunchSplash(reason = "start_failed")
                return
            }
            splashLaunchAttempt++
            Log.d(
                splashTag,
                "waitSdkAndShowLaunchSplash: loadAndShow returned false, retry=$splashLaunchAttempt/$MAX_SPLASH_RETRY_COUNT"
            )
            launchHandler.postDelayed(
                { waitSdkAndShowLaunchSplash(container) },
                SPLASH_RETRY_INTERVAL_MS
            )
        }
    }

    private fun releaseLaunchSplash(reason: String, invokeCompletion: Boolean = true) {
        if (launchSplashReleased) return
        launchSplashReleased = true
        launchSplashShowing = false
        // No stale timeout stays queued to end a later splash.
        launchHandler.removeCallbacks(splashTimeoutRunnable)
        Log.d(splashTag, "releaseLaunchSplash: $reason")
        SigmobAdKit.releasePlacement(WindMillConstants.splashPlacementId)
        // The overlay is detached and forgotten, so the next showLaunchSplash builds a fresh one.
        launchSplashContainer?.let { container ->
            container.removeAllViews()
            container.visibility = android.view.View.GONE
            (container.parent as? ViewGroup)?.removeView(container)
        }
        launchSplashContainer = null
        // Clearing before invoking means that if the callback starts a new splash, the new
        // callback is not wiped afterwards.
        val action = launchSplashFinishedAction
        launchSplashFinishedAction = null
        if (invokeCompletion) {
            action?.invoke(reason)
        }
    }

    private fun ensureLaunchSplashContainer(): FrameLayout {
        launchSplashContainer?.let { return it }
        val root = FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
            // Clickable and focusable, so touches and focus stop at the overlay instead of
            // reaching the Compose content beneath.
            isClickable = true
            isFocusable = true
        }
        // 覆盖在当前内容之上，而非替换 content view
        addContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        launchSplashContainer = root
        return root
    }

    /**
     * Requests only the ad permissions not yet held; the mainland step runs every time, without
     * waiting for the dialog result.
     */
    fun requestAdPermissionsIfNeeded() {
        val missing = mutableListOf<String>()
        val adPermissions = PermissionManager.getAdPermissions()
        for (permission in adPermissions) {
            if (!PermissionManager.hasPermission(this, permission)) {
                missing.add(permission)
            }
        }
        if (missing.isNotEmpty()) {
            Log.d(splashTag, "Request ad permissions: $missing")
            adPermissionLauncher.launch(missing.toTypedArray())
        }
        WindMillSdkManager.requestMainlandPermissions(this)
    }

    /**
     * Set up in a property initializer, because registerForActivityResult must be called before
     * the activity is started. Results are only logged.
     */
    private val adPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val denied = result.filterValues { granted -> !granted }.keys
            if (denied.isNotEmpty()) {
                Log.w(splashTag, "Ad runtime permissions denied: $denied")
            } else {
                Log.d(splashTag, "Ad runtime permissions granted")
            }
        }

    private fun requestAdRuntimePermissionsIfNeeded() {
        val permissions = mutableListOf<String>()
        permissions += android.Manifest.permission.READ_PHONE_STATE
        // READ_PHONE_NUMBERS exists only from API 26, so older devices are asked for
        // READ_PHONE_STATE alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions += android.Manifest.permission.READ_PHONE_NUMBERS
        }
        val missing = permissions.filter { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isNotEmpty()) {
            Log.d(splashTag, "Request ad runtime permissions: $missing")
            adPermissionLauncher.launch(missing.toTypedArray())
        }
    }
}
