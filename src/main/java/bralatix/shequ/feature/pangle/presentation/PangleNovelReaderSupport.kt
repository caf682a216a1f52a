/*
 * Opens the short-story reader from a Compose screen and answers the reader's ad-unlock requests
 * with a rewarded video. rememberPangleNovelReaderLauncher returns a callback that takes an
 * optional story id. Calling it records the selection in SelectedContentStore, fetches the story
 * through a repository from a Hilt entry point, builds a NovReaderConfig from the stored font size
 * and brightness, and opens the reader through NovSdk's factory. createNovelUnlockListener is set
 * on that config, so each custom-ad request plays a Sigmob rewarded ad and reports one verdict. A
 * shared isLaunching state lets one launch run at a time, and failures at each step show as
 * toasts.
 */
package bralatix.shequ.feature.pangle.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.bytedance.sdk.nov.api.NovRewardAdResult
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.iface.INovUnlockListener
import com.bytedance.sdk.nov.api.model.NovPage
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import dagger.hilt.android.EntryPointAccessors
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdKit
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdStage
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.SelectedContentStore
import kotlinx.coroutines.launch

/**
 * Walks the ContextWrapper chain through baseContext until it meets an AppCompatActivity, and
 * returns null once it reaches a context that is neither.
 */
internal fun Context.findHostActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findHostActivity()
    else -> null
}

@Composable
fun rememberPangleNovelReaderLauncher(
    onReaderClosed: () -> Unit = {}
): (Int?) -> Unit {
    val context = LocalContext.current
    // Resolved once per context, so recomposition does not walk the chain again.
    val activity = remember(context) { context.findHostActivity() }
    val applicationContext = context.applicationContext
    val scope = rememberCoroutineScope()
    // The entry point is taken from the application component, so the repository comes from the
    // application-level Hilt graph.
    val entryPoint = remember(applicationContext) {
        EntryPointAccessors.fromApplication(
            applicationContext,
            NovelReaderLauncherEntryPoint::class.java
        )
    }
    // The launcher reads the newest onReaderClosed through this state, so a lambda passed on a
    // later recomposition is the one run on exit.
    val latestOnReaderClosed by rememberUpdatedState(onReaderClosed)
    val isLaunching = remember { mutableStateOf(false) }

    // The launcher is rebuilt when any key changes. isLaunching is remembered outside it, so the
    // in-flight guard survives that rebuild.
    return remember(activity, entryPoint, scope, latestOnReaderClosed) {
        { storyId: Int? ->
            if (!isLaunching.value) {
                // A call while isLaunching is true is dropped. The flag is set before the coroutine
                // starts and cleared on each early return, so a missing activity or SDK factory
                // never leaves it stuck.
                isLaunching.value = true
                scope.launch {
                    val hostActivity = activity
                    if (hostActivity == null) {
                        Toast.makeText(context, "当前页面暂时无法打开阅读器", Toast.LENGTH_SHORT).show()
                        isLaunching.value = false
                        return@launch
                    }

                    // A null factory is treated as the SDK not being ready, and no reader is
                    // opened.
                    val factory = NovSdk.factory()
                    if (factory == null) {
                        Toast.makeText(context, "穿山甲短故事 SDK 未准备完成", Toast.LENGTH_SHORT).show()
                        isLaunching.value = false
                        return@launch
                    }
                    // A null id keeps the story already selected. The selection is made before
                    // fetchSelectedStoryInfo runs.
                    storyId?.let(SelectedContentStore::selectNovel)

                    when (val result = entryPoint.novelReaderRepository().fetchSelectedStoryInfo()) {
                        is AppResult.Success -> {
                            // runCatching covers building the config, setting brightness and
                            // openReader. An exception from any of them becomes a toast, and the
                            // flag is still cleared afterwards.
                            runCatching {
                                val novelSettings = SelectedContentStore.selectedNovel.value
                                val config = NovReaderConfig().apply {
                                    // Custom mode goes with the unlock listener below, whose
                                    // onShowCustomAd plays the ad itself.
                                    rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
                                    rewardCodeId = "YOUR_REWARD_CODE_ID"
                                    // With no stored settings this stays null.
                                    defaultTextSize = novelSettings?.fontSize
                                    unlockListener = createNovelUnlockListener(
                                        activity = hostActivity,
                                        logTag = "NovelReaderDirect"
                                    )
                                    // Only onExit acts, by telling the caller the reader closed.
                                    // The other callbacks do nothing.
                                    readerListener = object : INovReaderListener {
                                        override fun isDelegateBackPressed(): Boolean = false
                                        override fun onExit(map: Map<String, Any>) {
                                            latestOnReaderClosed()
                                        }
                                        override fun onBackPressed(
                                            activity: Activity,
                                            storyInfo: NovStory,
                                            callback: INovReaderListener.INovBackCallback
                                        ) = Unit
                                        override fun onEnter(map: Map<String, Any>) = Unit
                                        override fun onPageSelected(map: Map<String, Any>) = Unit
                                        override fun onChapterSelected(map: Map<String, Any>): Pair<Boolean, String>? = null
                                        override fun onBookEnd(map: Map<String, Any>) = Unit
                                    }
                                }
                                // Applied to the host window before the reader opens.
                                // DEFAULT_NOVEL_BRIGHTNESS is used when no settings are stored.
                                hostActivity.applyNovelReaderBrightness(novelSettings?.brightness ?: SelectedContentStore.DEFAULT_NOVEL_BRIGHTNESS)
                                factory.openReader(NovWidgetReaderParams(result.data, config))
                            }.onFailure { error ->
                                Toast.makeText(
                                    context,
                                    error.message ?: "穿山甲阅读器启动失败",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        is AppResult.Error -> {
                            // A blank error message is replaced by a generic text.
                            Toast.makeText(
                                context,
                                result.message.ifBlank { "小说内容加载失败" },
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Reached after success, a caught failure and a repository error alike. It
                    // runs as soon as openReader returns.
                    isLaunching.value = false
                }
            }
        }
    }
}

/**
 * Writing attributes back through the window property applies the change. With a null window
 * nothing happens.
 */
private fun AppCompatActivity.applyNovelReaderBrightness(
    brightness: Float
) {
    window?.attributes = window?.attributes?.apply {
        // Clamped into 0.05 to 1, for example 0.0 becomes 0.05 and 1.4 becomes 1.0. A negative
        // value therefore never reaches the window.
        screenBrightness = brightness.coerceIn(0.05f, 1f)
    }
}

/**
 * Logs unlock start and end, and answers custom-ad requests. The activity hosts the ad and its
 * toasts.
 */
internal fun createNovelUnlockListener(
    activity: AppCompatActivity,
    logTag: String
): INovUnlockListener = object : INovUnlockListener {
    override fun onUnlockStart(storyInfo: NovStory, pageInfo: NovPage) {
        Log.d(logTag, "Story unlock start: $storyInfo, $pageInfo")
    }

    override fun onUnlockEnd(
        isSuccess: Boolean,
        status: INovUnlockListener.UnlockErrorStatus?,
        storyInfo: NovStory?,
        pageInfo: NovPage?
    ) {
        Log.d(logTag, "Story unlock end: $isSuccess, $status")
    }

    override fun onShowCustomAd(callback: INovUnlockListener.CustomAdCallback) {
        // The show is reported to the SDK before the ad has loaded.
        callback.onShow("")
        // The unlock callback must receive exactly one verification result.
        var rewarded = false
        var completed = false
        // The two flags are locals captured by the event lambda. Events may arrive before or after
        // loadAndShow returns started.
        val started = SigmobAdKit.reward().loadAndShow(
            activity = activity,
            userId = SigmobAdKit.userId(),
            sceneId = "story_unlock",
            sceneDesc = "$logTag-短故事解锁"
        ) { event ->
            when (event.stage) {
                SigmobAdStage.REWARDED -> {
                    if (!rewarded && !completed) {
                        // A REWARDED event whose rewardInfo is null or not rewarded leaves
                        // rewarded false, so a later CLOSED reports failure.
                        rewarded = event.rewardInfo?.isReward == true
                        if (rewarded) {
                            completed = true
                            callback.onRewardVerify(NovRewardAdResult(true))
                        }
                    }
                }

                // Load and show failures toast the event message and report failure once. A
                // failure arriving after a reward is ignored.
                SigmobAdStage.LOAD_FAILED, SigmobAdStage.SHOW_FAILED -> {
                    if (!completed) {
                        completed = true
                        Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                        callback.onRewardVerify(NovRewardAdResult(false))
                    }
                }

                // Closing without a reward counts as failure. After a reward, completed is already
                // true, so nothing is sent a second time.
                SigmobAdStage.CLOSED -> {
                    if (!rewarded && !completed) {
                        completed = true
                        callback.onRewardVerify(NovRewardAdResult(false))
                    }
                }

                else -> Unit
            }
        }
        // When loadAndShow reports it did not start, failure is sent here unless a failure event
        // already answered, and completed is set so any later event is ignored.
        if (!started && !completed) {
            completed = true
            callback.onRewardVerify(NovRewardAdResult(false))
        }
    }
}
