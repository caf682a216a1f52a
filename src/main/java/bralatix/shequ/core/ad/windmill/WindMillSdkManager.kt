/*
 * Wraps the WindMill ad SDK in a process-wide singleton. install starts the SDK once and records
 * whether start-up succeeded. showRewardVideo then loads and shows one rewarded video, turning the
 * SDK's listener callbacks into a single success-or-failure result. Until the SDK's init callback
 * reports success, showRewardVideo only reports failure. One reward request is tracked at a time
 * through shared slots, and starting a new request ends the previous one with a failure.
 */
package bralatix.shequ.core.ad.windmill

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.windmill.sdk.WMAdConfig
import com.windmill.sdk.WMNetworkInitListener
import com.windmill.sdk.WindMillAd
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.reward.WMRewardAd
import com.windmill.sdk.reward.WMRewardAdListener
import com.windmill.sdk.reward.WMRewardAdRequest
import com.windmill.sdk.reward.WMRewardInfo
import bralatix.shequ.core.ad.windmill.sigmob.Config

object WindMillSdkManager {

    private const val tag = "WindMillSdkManager"

    /**
     * Set to true only by the SDK's init-success callback; that callback and onInitFailed can
     * write it while other code reads it.
     */
    @Volatile
    private var initialized = false

    /**
     * Set before the SDK is started, so a later call never retries, even after a failed start.
     */
    @Volatile
    private var installAttempted = false

    /**
     * Holds the last start-up outcome; showRewardVideo adds it to its not-initialized message.
     */
    @Volatile
    private var initMessage = "WindMill SDK not started"

    @Volatile
    private var appContext: Context? = null

    /**
     * These two slots are set together when a reward request starts and cleared together in
     * cleanup.
     */
    private var activeRewardAd: WMRewardAd? = null
    private var activeRewardFinish: ((Boolean, String) -> Unit)? = null

    fun install(app: Application) {
        // Keeps the first context it was given; later calls leave it unchanged.
        appContext = appContext ?: app.applicationContext
        if (installAttempted) return
        installAttempted = true

        val appId = WindMillConstants.appId
        if (appId.isBlank()) {
            initMessage = "WindMill appId missing"
            Log.d(tag, initMessage)
            return
        }

        runCatching {
            // A null from sharedAds throws here, which the onFailure branch below turns into a
            // status message.
            val sdk = WindMillAd.sharedAds()!!
            // Options must be applied before startWithAppId, which runs next.
            configureInitOptions(sdk)
            sdk.startWithAppId(
                app.applicationContext,
                appId,
                WMAdConfig.Builder().build(),
                object : WindMillAd.WindMillAdInitListener {
                    override fun onInitSuccess() {
                        initialized = true
                        initMessage = "WindMill SDK started"
                        Log.d(tag, "WindMill SDK started, appId=$appId, version=${WindMillAd.getVersion()}")
                        if (WindMillConstants.debugEnable) {
                            SigmobPartnerInspector.reportLines().forEach { line ->
                                Log.d(tag, line)
                            }
                        }
                    }

                    override fun onInitFailed(code: Int, message: String?) {
                        initialized = false
                        // trim drops the trailing space when message is null, e.g. code 5 with no
                        // message gives "...failed: 5".
                        initMessage = "WindMill SDK init failed: $code ${message.orEmpty()}".trim()
                        Log.e(tag, initMessage)
                    }
                },
            )
        }.onFailure { error ->
            initialized = false
            initMessage = error.message ?: "WindMill SDK init exception"
            Log.e(tag, "WindMill SDK init exception", error)
        }
    }

    fun isInitialized(): Boolean = initialized

    fun statusMessage(): String = initMessage

    fun applicationContextOrNull(): Context? = appContext

    /**
     * Any exception from the permission request is logged and not rethrown.
     */
    fun requestMainlandPermissions(activity: Activity) {
        runCatching {
            WindMillAd.requestPermission(activity)
        }.onFailure { error ->
            Log.e(tag, "WindMill requestPermission failed", error)
        }
    }

    /**
     * Calls onResult at most once per call, but not at all if the SDK never sends a final
     * callback.
     */
    fun showRewardVideo(
        activity: Activity,
        placementId: String = WindMillConstants.rewardPlacementId,
        userId: String = Config.userId,
        sceneId: String = "money_benefit_task",
        sceneDesc: String = "",
        onResult: (success: Boolean, message: String) -> Unit,
    ) {
        if (!initialized) {
            onResult(false, "ToBid SDK 未初始化完成: $initMessage")
            return
        }

        if (placementId.isBlank()) {
            onResult(false, "ToBid 激励视频广告位为空")
            return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            onResult(false, "当前页面已关闭，无法展示激励视频")
            return
        }

        // Ends any ad left from an earlier call, reporting failure to its caller, before a new one is
        // created.
        activeRewardFinish?.invoke(false, "激励视频请求已被新的请求替代")

        // lateinit is needed because finish refers to rewardAd before it is assigned; every call
        // to finish comes after the assignment below.
        var finished = false
        var rewarded = false
        lateinit var rewardAd: WMRewardAd

        // Reports the result only once and releases the ad created by this call.
        fun finish(success: Boolean, message: String) {
            if (finished) return
            finished = true
            // Releases this call's ad when the result is reported.
            cleanup(rewardAd)
            onResult(success, message)
        }

        val request = WMRewardAdRequest(
            placementId,
            userId,
            buildRequestOptions(sceneId, sceneDesc),
        )
        rewardAd = WMRewardAd(activity, request)
        rewardAd.setRewardedAdListener(object : WMRewardAdListener {
            override fun onVideoAdLoadSuccess(requestId: String) {
                // An exception from show counts as not shown.
                val shown = runCatching {
                    rewardAd.show(activity, buildShowOptions(sceneId, sceneDesc))
                }.getOrDefault(false)
                if (!shown) {
                    finish(false, "ToBid 激励视频展示失败")
                }
            }

            override fun onVideoAdPlayStart(adInfo: AdInfo) {
                Log.d(tag, "ToBid reward started: ${formatAdInfo(adInfo)}")
            }

            override fun onVideoAdPlayError(error: WindMillError, message: String) {
                // Falls back to the error's own message when the callback message is blank.
                finish(false, "ToBid 激励视频播放失败: ${error.errorCode} ${message.ifBlank { error.message }}".trim())
            }

            override fun onVideoAdPlayEnd(adInfo: AdInfo) {
                Log.d(tag, "ToBid reward completed: ${formatAdInfo(adInfo)}")
            }

            override fun onVideoAdClicked(adInfo: AdInfo) {
                // No-op.
            }

            override fun onVideoRewarded(adInfo: AdInfo, rewardInfo: WMRewardInfo) {
                // A later close callback reads this flag to tell a rewarded close from an
                // unrewarded one.
                rewarded = rewardInfo.isReward
                val extra = formatAdInfo(adInfo)
                if (rewarded) {
                    finish(true, "ToBid 激励视频奖励发放成功$extra")
                } else {
                    finish(false, "ToBid 激励视频奖励校验失败$extra")
                }
            }

            override fun onVideoAdClosed(adInfo: AdInfo) {
                // If the close arrives before any reward callback, the call finishes as failed,
                // and a later reward callback is ignored by the finished flag.
                if (!rewarded) {
                    finish(false, "ToBid 激励视频已关闭，未获得奖励")
                }
            }

            override fun onVideoAdLoadError(error: WindMillError, message: String) {
                finish(
                    false,
                    "ToBid 激励视频加载失败: ${error.errorCode} ${message.ifBlank { error.message }}".trim(),
                )
            }
        })

        activeRewardAd = rewardAd
        // Lets the next showRewardVideo call end this request through the same once-only finish.
        activeRewardFinish = { success, message -> finish(success, message) }

        // An exception from loadAd is treated like a false return.
        val started = runCatching { rewardAd.loadAd() }.getOrDefault(false)
        if (!started) {
            finish(false, "ToBid 激励视频发起加载失败")
        }
    }

    private fun cleanup(rewardAd: WMRewardAd?) {
        // Clears the shared slots only while they still hold this exact ad, so releasing an older
        // ad cannot drop a newer request's registration.
        if (activeRewardAd === rewardAd) {
            activeRewardAd = null
            activeRewardFinish = null
        }
        // Tolerates a null ad and ignores any exception from destroy.
        runCatching { rewardAd?.destroy() }
    }

    /**
     * Builds a suffix that is appended directly to result messages. For example, network "N", no
     * eCPM and placement "p1" give "（渠道=N，广告位=p1）". A null ad or all-blank fields give "".
     */
    private fun formatAdInfo(adInfo: AdInfo?): String {
        if (adInfo == null) return ""
        val network = adInfo.networkName.orEmpty()
        val price = adInfo.geteCPM().orEmpty()
        val placement = adInfo.placementId.orEmpty()
        val parts = buildList {
            if (network.isNotBlank()) add("渠道=$network")
            if (price.isNotBlank()) add("eCPM=$price")
            if (placement.isNotBlank()) add("广告位=$placement")
        }
        return if (parts.isEmpty()) "" else "（${parts.joinToString("，")}）"
    }

    private fun buildRequestOptions(sceneId: String, sceneDesc: String): HashMap<String, Any> {
        // The "scene" key is always present, even when sceneId is blank; sceneDesc is added only
        // when non-blank.
        return hashMapOf<String, Any>("scene" to sceneId).apply {
            if (sceneDesc.isNotBlank()) put("sceneDesc", sceneDesc)
        }
    }

    private fun buildShowOptions(sceneId: String, sceneDesc: String): HashMap<String, String> {
        // Unlike the request options, these use different key names and omit blank values
        // entirely.
        return HashMap<String, String>().apply {
            if (sceneId.isNotBlank()) put("scene_id", sceneId)
            if (sceneDesc.isNotBlank()) put("scene_desc", sceneDesc)
        }
    }

    private fun configureInitOptions(sdk: WindMillAd) {
        sdk.setAdult(WindMillConstants.adult)
        sdk.setPersonalizedAdvertisingOn(WindMillConstants.personalizedAdvertisingOn)
        sdk.setDebugEnable(WindMillConstants.debugEnable)
        sdk.setSupportMultiProcess(WindMillConstants.supportMultiProcess)
        // Passes the id to the SDK only when it is non-blank.
        WindMillConstants.wxOpenAppId
            .takeIf { it.isNotBlank() }
            ?.let(sdk::setWxOpenAppId)

        sdk.setNetworkInitListener(object : WMNetworkInitListener {
            override fun onNetworkInitBefore(channelId: Int, initInstance: Any?) {
                // The before and success callbacks log only in debug mode, while failures are
                // always logged.
                if (!WindMillConstants.debugEnable) return
                Log.d(
                    tag,
                    "Network init before: channel=${channelName(channelId)}($channelId), initInstance=${initInstance?.javaClass?.name ?: "null"}",
                )
            }

            override fun onNetworkInitSuccess(channelId: Int) {
                if (!WindMillConstants.debugEnable) return
                Log.d(tag, "Network init success: channel=${channelName(channelId)}($channelId)")
            }

            override fun onNetworkInitFailed(channelId: Int, errorCode: Int, errorMessage: String?) {
                Log.e(
                    tag,
                    "Network init failed: channel=${channelName(channelId)}($channelId), errorCode=$errorCode, errorMessage=${errorMessage.orEmpty()}",
                )
            }
        })

        if (WindMillConstants.debugEnable) {
            Log.d(
                tag,
                "Init options: adult=${WindMillConstants.adult}, personalized=${WindMillConstants.personalizedAdvertisingOn}, debug=${WindMillConstants.debugEnable}, multiProcess=${WindMillConstants.supportMultiProcess}, wxOpenAppIdSet=${WindMillConstants.wxOpenAppId.isNotBlank()}",
            )
        }
    }

    /**
     * Maps a channel id to a label used only in log lines; any id not listed gives "Unknown".
     */
    private fun channelName(channelId: Int): String {
        return when (channelId) {
            25 -> "HuaweiInner"
            27 -> "AdScope"
            999 -> "ToBidAdx"
            28 -> "QuMeng"
            29 -> "TapTap"
            20 -> "Klevin"
            21 -> "Baidu"
            30 -> "Pangle"
            34 -> "OppoADN"
            35 -> "MeiShu"
            36 -> "Honor"
            38 -> "VivoADN"
            39 -> "BillowLink"
            9 -> "Sigmob"
            13 -> "TouTiao"
            16 -> "GDT"
            19 -> "Kuaishou"
            22 -> "GroMore"
            41 -> "Octopus"
            43 -> "HuaweiLite"
            else -> "Unknown"
        }
    }
}
