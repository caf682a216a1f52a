/*
 * Starts the ad SDK and, only once it has started, the novel, drama and short-video content SDKs,
 * publishing each module's readiness through one StateFlow. install must run first: it stores the
 * Application, registers the activity tracker, and then either marks every module unavailable on a
 * non-ARM device or calls initAds. The ad SDK's success callback is the only route to the content
 * SDKs. Each SDK callback writes its own module's slice through updateState, which is how
 * collectors and awaitDramaService learn about progress. showRewardVideo loads an ad and reports
 * each stage back through its callback.
 */
package bralatix.shequ.core.pangle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.djx.IDJXPrivacyController
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal object PangleSdkManager {
    private const val tag = "PangleSdkManager"
    private const val sdkDebug = false
    private const val authPrefsName = "auth_session"
    private const val authPhoneKey = "phone_number"
    private const val authOuidKey = "ouid"

    /**
     * Set only by install; any init method or currentPangleUserId called before install throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application
    private var installed = false
    private var contentStarted = false
    private var initSkipped = false

    /**
     * Holds one PangleModuleState per module; every write goes through install or updateState.
     */
    private val _state = MutableStateFlow(PangleSdkState())
    val state: StateFlow<PangleSdkState> = _state.asStateFlow()

    fun install(application: Application) {
        // Later calls do nothing, so the lifecycle callbacks are registered once and the SDKs are
        // initialised once.
        if (installed) return
        installed = true
        app = application
        // Registered before the ABI check, so activity tracking runs even when every SDK is
        // skipped.
        app.registerActivityLifecycleCallbacks(PangleActivityTracker)

        if (!isRuntimeSupported()) {
            // Makes isAvailable return false for the rest of the process.
            initSkipped = true
            val message = unsupportedRuntimeMessage()
            _state.value = PangleSdkState(
                ads = PangleModuleState(false, message),
                novel = PangleModuleState(false, message),
                drama = PangleModuleState(false, message),
                video = PangleModuleState(false, message)
            )
            Log.w(tag, message)
            return
        }

        // The waiting messages contain none of the phrases that isDramaTerminalState looks for, so
        // awaitDramaService keeps waiting instead of failing early.
        updateState {
            it.copy(
                ads = PangleModuleState(false, "TTAdSdk starting"),
                novel = PangleModuleState(false, "等待广告 SDK 初始化成功后启动"),
                drama = PangleModuleState(false, "等待广告 SDK 初始化成功后启动"),
                video = PangleModuleState(false, "等待广告 SDK 初始化成功后启动")
            )
        }
        initAds()
    }

    fun currentState(): PangleSdkState = state.value

    /**
     * Both checks must pass. initSkipped records the result of the check made during install.
     */
    fun isAvailable(): Boolean = !initSkipped && isRuntimeSupported()

    private fun isRuntimeSupported(): Boolean {
        // Supported if any ABI begins with arm64 or armeabi. For example, arm64-v8a passes, while
        // an x86_64/x86-only device fails.
        return Build.SUPPORTED_ABIS.orEmpty().any { abi ->
            abi.startsWith("arm64") || abi.startsWith("armeabi")
        }
    }

    private fun unsupportedRuntimeMessage(): String {
        // Joins the device ABIs into the message, for example "x86_64/x86".
        val abis = Build.SUPPORTED_ABIS.orEmpty().joinToString("/")
        return "当前设备 ABI=$abis，穿山甲 2.9.0.9 缺少对应原生库，请改用 ARM64 真机或 ARM64 模拟器"
    }

    private fun initAds() {
        val userId = currentPangleUserId()
        val config = TTAdConfig.Builder()
            .appId(PangleConstants.appId)
            .appName("Happy Community")
            .titleBarTheme(1)
            .allowShowNotify(true)
            .supportMultiProcess(true)
            .debug(sdkDebug)
            .apply {
                // If neither the phone number nor the ouid has any digits, no user data is passed
                // to the SDK.
                if (userId.isNotBlank()) {
                    data(userId)
                }
            }
            .build()

        // init must come before start. Only the success callback leads on to the content modules.
        TTAdSdk.init(app, config)
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                updateState { it.copy(ads = PangleModuleState(true, "TTAdSdk started")) }
                Log.d(tag, "TTAdSdk started, appId=YOUR_PANGLE_APP_ID, siteId=YOUR_PANGLE_SITE_ID, hasUserId=${userId.isNotBlank()}")
                startContentModulesIfNeeded()
            }

            override fun fail(code: Int, msg: String?) {
                // trim drops the trailing space when msg is null, so code 4000 with a null msg
                // becomes "TTAdSdk failed: 4000".
                val message = "TTAdSdk failed: $code ${msg.orEmpty()}".trim()
                // Each content message contains "未就绪" and "未启动", which isDramaTerminalState treats
                // as final, so any drama waiters return at once.
                updateState {
                    it.copy(
                        ads = PangleModuleState(false, message),
                        novel = PangleModuleState(false, "广告 SDK 未就绪，未启动短故事"),
                        drama = PangleModuleState(false, "广告 SDK 未就绪，未启动短剧"),
                        video = PangleModuleState(false, "广告 SDK 未就绪，未启动短视频")
                    )
                }
                Log.e(tag, "TTAdSdk failed: $code, $msg")
            }
        })
    }

    private fun startContentModulesIfNeeded() {
        // The guard keeps the three content SDKs from being initialised twice if success fires
        // more than once. They start in the order novel, drama, video.
        if (contentStarted) return
        contentStarted = true
        initNovel()
        initDrama()
        initVideo()
    }

    private fun initNovel() {
        val config = NovSdkConfig.Builder()
            .debug(sdkDebug)
            .newUser(true)
            .build()
        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean = false
        })
        // Sends login requests from the novel SDK to PangleLoginRouter. initDrama does the same
        // for the drama SDK.
        config.setRouter(PangleLoginRouter())
        // The same settings asset is passed to all three content SDKs.
        NovSdk.init(app, PangleConstants.sdkSettingsAsset, config)
        NovSdk.start(object : NovSdk.StartListener {
            // Replaces only the novel slice. The failure text joins the message and the error, so
            // either may be empty.
            override fun onStartComplete(isSuccess: Boolean, message: String?, error: DJXError?) {
                updateState {
                    it.copy(
                        novel = PangleModuleState(
                            ready = isSuccess,
                            message = if (isSuccess) "NovSdk started" else "NovSdk failed: ${message.orEmpty()} ${error?.toString().orEmpty()}"
                        )
                    )
                }
                Log.d(tag, "NovSdk started=$isSuccess, message=$message, error=$error")
            }
        })
    }

    private fun initDrama() {
        // Marks drama as starting before init, so a waiter sees a non-terminal state rather than
        // the earlier waiting text.
        updateState { it.copy(drama = PangleModuleState(false, "DJXSdk starting")) }
        val config = DJXSdkConfig.Builder()
            .debug(sdkDebug)
            .newUser(true)
            .isFoldDeviceFromOuter(false)
            .isUseSdkInnerFoldDeviceMethod(true)
            .isEnableFoldableScreenAdaptation(true)
            .build()
        config.setPrivacyController(object : IDJXPrivacyController() {
            override fun isTeenagerMode(): Boolean = false
        })
        config.setRouter(PangleLoginRouter())
        DJXSdk.init(app, PangleConstants.sdkSettingsAsset, config)
        DJXSdk.start { isSuccess, message, error ->
            updateState {
                it.copy(
                    drama = PangleModuleState(
                        ready = isSuccess,
                        message = if (isSuccess) "DJXSdk started" else "DJXSdk failed: ${message.orEmpty()} ${error?.toString().orEmpty()}"
                    )
                )
            }
            Log.d(tag, "DJXSdk started=$isSuccess, message=$message, error=$error")
        }
    }

    /**
     * Returns the drama service once it exists. Otherwise it suspends until the drama slice
     * reaches a terminal state or timeoutMs runs out, whichever comes first.
     */
    suspend fun awaitDramaService(timeoutMs: Long = 15_000L): Result<IDJXService> {
        // Fast path: the service is already available, so there is no need to check availability
        // or wait.
        DJXSdk.service()?.let { return Result.success(it) }
        // On unsupported devices the drama message set by install explains why.
        if (!isAvailable()) {
            return Result.failure(IllegalStateException(currentState().drama.message))
        }

        // The result of the wait is ignored on purpose. Whether it woke up or timed out, the
        // service is checked again below.
        withTimeoutOrNull(timeoutMs) {
            // StateFlow.first tests the current value first, so a state that is already terminal
            // returns without suspending.
            state.first { DJXSdk.service() != null || isDramaTerminalState(it.drama) }
        }

        DJXSdk.service()?.let { return Result.success(it) }
        // Falls back to a generic message when the drama slice has no text.
        val message = currentState().drama.message.ifBlank { "短剧 SDK 尚未就绪" }
        return Result.failure(IllegalStateException(message))
    }

    /**
     * Terminal means the module is ready or its message contains one of the failure phrases used
     * in this object. The texts "DJXSdk starting" and the install waiting message do not match.
     */
    private fun isDramaTerminalState(state: PangleModuleState): Boolean {
        return state.ready ||
            state.message.contains("failed", ignoreCase = true) ||
            state.message.contains("缺少对应原生库") ||
            state.message.contains("未启动") ||
            state.message.contains("未就绪")
    }

    private fun initVideo() {
        // The user id is read again here, so it reflects the prefs at the time the video SDK
        // starts.
        val userId = currentPangleUserId()
        val config = DPSdkConfig.Builder()
            .debug(sdkDebug)
            .newUser(true)
            .aliveSeconds(0)
            .disableABTest(false)
            .luckConfig(DPSdkConfig.LuckConfig().application(app).enableLuck(false))
            .apply {
                if (userId.isNotBlank()) {
                    uid(userId)
                }
            }
            .build()
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isTeenagerMode(): Boolean = false
        })
        DPSdk.init(app, PangleConstants.sdkSettingsAsset, config)
        // Unlike the other SDKs, this callback has no error object, so the failure text uses only
        // the message.
        DPSdk.start { isSuccess, message ->
            updateState {
                it.copy(
                    video = PangleModuleState(
                        ready = isSuccess,
                        message = if (isSuccess) "DPSdk started" else "DPSdk failed: ${message.orEmpty()}"
                    )
                )
            }
            Log.d(tag, "DPSdk started=$isSuccess, message=$message, hasUserId=${userId.isNotBlank()}")
        }
    }

    fun showRewardVideo(
        activity: Activity,
        codeId: String = "YOUR_REWARD_CODE_ID",
        onResult: (success: Boolean, message: String) -> Unit
    ) {
        // TTAdLoadType.LOAD marks this as a load for immediate display.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // A new ad native is created from the given activity for each call, and the ad is shown on
        // that same activity.
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
            adSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, msg: String?) {
                    onResult(false, "激励视频加载失败: $code ${msg.orEmpty()}")
                }

                // Caching events are ignored. The ad is shown from onRewardVideoAdLoad.
                override fun onRewardVideoCached() = Unit
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) = Unit

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    // A null ad is reported as a failure, and nothing is shown.
                    if (ad == null) {
                        onResult(false, "激励视频返回为空")
                        return
                    }
                    // The listener is attached before showRewardVideoAd, so events from the start
                    // of playback are caught.
                    ad.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            // onResult can fire more than once per call: true when the ad shows,
                            // then again from onRewardArrived, onSkippedVideo or onVideoError.
                            onResult(true, "激励视频已展示")
                        }

                        override fun onAdVideoBarClick() = Unit

                        override fun onAdClose() = Unit

                        override fun onVideoComplete() = Unit

                        override fun onVideoError() {
                            onResult(false, "激励视频播放失败")
                        }

                        // Reward verification is ignored here. The reward outcome is reported from
                        // onRewardArrived.
                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String,
                            errorCode: Int,
                            errorMsg: String
                        ) = Unit

                        override fun onRewardArrived(
                            isRewardValid: Boolean,
                            rewardType: Int,
                            extraInfo: Bundle
                        ) {
                            // Passes the reward's validity through as the success flag.
                            onResult(
                                isRewardValid,
                                if (isRewardValid) "激励回调成功" else "激励回调失败"
                            )
                        }

                        override fun onSkippedVideo() {
                            onResult(false, "用户跳过了激励视频")
                        }
                    })
                    ad.showRewardVideoAd(activity)
                }
            }
        )
    }

    /**
     * Each transform gets the current snapshot and returns a copy, so the slices of other modules
     * stay as they were.
     */
    private fun updateState(transform: (PangleSdkState) -> PangleSdkState) {
        _state.value = transform(_state.value)
    }

    // Pangle userId 优先使用登录手机号中的数字，否则取 ouid 中的数字。
    private fun currentPangleUserId(): String {
        // Reads the same auth_session prefs, with the phone_number and ouid keys.
        val prefs = app.getSharedPreferences(authPrefsName, Context.MODE_PRIVATE)
        // Keeps digits only, so "ab12-3" becomes "123". A missing key gives an empty string.
        val phoneUserId = prefs.getString(authPhoneKey, "").orEmpty().filter { it.isDigit() }
        if (phoneUserId.isNotBlank()) {
            return phoneUserId
        }
        // Returns an empty string when the ouid also has no digits, and callers then skip setting
        // the user id.
        return prefs.getString(authOuidKey, "").orEmpty().filter { it.isDigit() }
    }
}
