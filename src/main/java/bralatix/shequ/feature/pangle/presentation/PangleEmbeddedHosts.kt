/*
 * Embeds SDK-supplied fragments (a short-video feed, a drama home, a drama detail page, a drama
 * draw feed and a novel home) inside Compose screens. Each public host reads its module's slice of
 * `PangleSdkManager.state` and passes `PangleFragmentHost` a `createHandle` lambda that builds the
 * SDK widget and wraps its fragment and destroy call in an `EmbeddedFragmentHandle`.
 * `PangleFragmentHost` shows placeholders until there is a host activity, the module is ready and
 * no error is recorded. It then places a `FragmentContainerView` through `AndroidView`, and its
 * update pass creates the widget once and commits the fragment in a posted transaction under a tag
 * built from a generated view id. On disposal it removes the fragment when allowed and destroys
 * the widget, and every update first removes tagged fragments whose container is no longer in the
 * window.
 */
package bralatix.shequ.feature.pangle.presentation

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.pangle.PangleDramaOverlayInfo
import bralatix.shequ.core.pangle.PangleModuleState
import bralatix.shequ.core.pangle.PangleSdkManager
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetHomeParams
import kotlin.math.roundToLong

/**
 * Log tag for every warning and error in these hosts; it is also handed to the drama config and
 * novel unlock listener builders.
 */
private const val embeddedPangleTag = "PangleEmbeddedHost"

/**
 * The start margin feeds both the left and right title margins. If the factory returns no widget,
 * or a widget without a fragment, the handle is null and the host shows its generic creation
 * error.
 */
@Composable
fun PangleHomeVideoHost(
    adTitleTopMargin: Int = 0,
    adTitleStartMargin: Int = 0,
    bottomOffset: Int = 0,
    modifier: Modifier = Modifier,
) {
    // Only the `video` slice gates this host; its message is appended to the loading text shown
    // while the module is not ready.
    val sdkState by PangleSdkManager.state.collectAsStateWithLifecycle()
    PangleFragmentHost(
        state = sdkState.video,
        loadingMessage = "首页内容加载中\n${sdkState.video.message}",
        createHandle = {
            DPSdk.factory()
                .createDraw(
                    DPWidgetDrawParams.obtain()
                        .adOffset(0)
                        .bottomOffset(bottomOffset)
                        .titleTopMargin(adTitleTopMargin)
                        .titleLeftMargin(adTitleStartMargin)
                        .titleRightMargin(adTitleStartMargin)
                        .drawContentType(1)
                        .drawChannelType(1)
                        .hideFollow(true)
                        .hideChannelName(true)
                        .progressBarStyle(1)
                        .hideClose(true, null),
                )
                .toEmbeddedHandle(errorMessage = "首页短视频组件创建失败")
        },
        modifier = modifier,
    )
}

/**
 * `activity` may be null here, but `PangleFragmentHost` resolves the same activity and shows a
 * placeholder in that case, so `createHandle` never runs without one.
 */
@Composable
fun PangleTheaterHomeHost(
    modifier: Modifier = Modifier,
) {
    val sdkState by PangleSdkManager.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = context.findHostActivity()
    PangleFragmentHost(
        state = sdkState.drama,
        loadingMessage = "剧场内容加载中\n${sdkState.drama.message}",
        createHandle = {
            val config = buildDramaDetailConfig(activity, embeddedPangleTag)
            DJXSdk.factory()
                .createDramaHome(
                    DJXWidgetDramaHomeParams.obtain(config)
                        .showBackBtn(false),
                )
                .toEmbeddedHandle(errorMessage = "剧场组件创建失败")
        },
        modifier = modifier,
    )
}

/**
 * Wraps a single drama detail widget and reports page changes, playback fraction, unlock requests
 * and completions through the callbacks.
 */
@Composable
fun PangleDramaDetailHost(
    dramaId: Long,
    index: Int,
    onIndexChange: (Int) -> Unit = {},
    onProgress: (Int, Float) -> Unit = { _, _ -> },
    onUnlockRequest: (Int) -> Unit = {},
    onEpisodeCompleted: (Int) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Changing `dramaId` or `index` discards the whole subtree: a new view id, the dispose path
    // and a fresh widget that opens at the new index. A caller that feeds `onIndexChange` back
    // into `index` therefore recreates the widget on each page change.
    key(dramaId, index) {
        val sdkState by PangleSdkManager.state.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val activity = context.findHostActivity()
        PangleFragmentHost(
            state = sdkState.drama,
            loadingMessage = "短剧详情加载中\n${sdkState.drama.message}",
            createHandle = {
                var durationMs = 0L
                var currentIndex = index.coerceAtLeast(1)
                val detailListener = object : IDJXDramaListener() {
                    override fun onDJXPageChange(position: Int, map: Map<String, Any>?) {
                        // Prefers the SDK's "index" entry; without it, a zero-based position of 2
                        // becomes episode 3. The duration is reset so the previous episode's
                        // length is not used before the next play event.
                        currentIndex = map.intValue("index") ?: (position + 1)
                        durationMs = 0L
                        onIndexChange(currentIndex)
                    }

                    override fun onDJXVideoPlay(map: Map<String, Any>?) {
                        // Only a readable "video_duration" replaces the stored value; otherwise
                        // the previous one stays.
                        map.longValue("video_duration")?.let { durationMs = it }
                    }

                    override fun onDurationChange(current: Long) {
                        // When the resolved total is positive, the fraction is current / total
                        // clamped to 0..1: 30000 ms of 120000 ms reports 0.25, and any overshoot
                        // reports 1.0.
                        val totalMs = resolveDramaDurationMs(durationMs, current)
                        if (totalMs > 0L) {
                            onProgress(currentIndex, (current.toFloat() / totalMs).coerceIn(0f, 1f))
                        }
                    }

                    override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                        // Without an "index" entry the episode that was playing is reported.
                        onEpisodeCompleted(map.intValue("index") ?: currentIndex)
                    }

                    // The block decision is left to the base listener. This override only reports
                    // the blocked episode number, which is the SDK's argument and shadows the
                    // composable's `index`.
                    override fun isNeedBlock(drama: DJXDrama?, index: Int, map: Map<String, Any>?): Boolean {
                        val needBlock = super.isNeedBlock(drama, index, map)
                        if (needBlock) {
                            onUnlockRequest(index)
                        }
                        return needBlock
                    }
                }
                val detailConfig = buildDramaDetailConfig(activity, embeddedPangleTag)
                    .hideBottomInfo(true)
                    .hideMore(true)
                    .listener(detailListener)
                DJXSdk.factory()
                    .createDramaDetail(
                        DJXWidgetDramaDetailParams.obtain(dramaId, index.coerceAtLeast(1), detailConfig),
                    )
                    .toEmbeddedHandle(errorMessage = "短剧详情组件创建失败")
            },
            showDefaultOnComplete = true,
            modifier = modifier,
        )
    }
}

/**
 * Embeds the drama draw feed without its own drama info UI. It forwards overlay metadata, episode,
 * progress and completion to the caller, and lets an optional `overlayController` drive gallery
 * opening and seeking.
 */
@Composable
fun PangleHomeDramaHost(
    onOverlayInfo: (PangleDramaOverlayInfo) -> Unit = {},
    onEpisodeChange: (Int) -> Unit = {},
    onProgressChange: (Float) -> Unit = {},
    onUnlockRequest: (Int) -> Unit = {},
    onEpisodeFinished: (Int) -> Unit = {},
    overlayController: PangleDramaOverlayController? = null,
    bottomOffset: Int = 0,
    showLongClickSpeed: Boolean = true,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val sdkState by PangleSdkManager.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = context.findHostActivity()

    // Keyed on the controller. When the controller changes or the host leaves composition, the
    // previous controller's actions are cleared, so it no longer holds lambdas bound to a
    // destroyed widget.
    DisposableEffect(overlayController) {
        onDispose {
            overlayController?.clearActions()
        }
    }

    PangleFragmentHost(
        state = sdkState.drama,
        loadingMessage = "首页短剧加载中\n${sdkState.drama.message}",
        createHandle = {
            var durationMs = 0L
            var currentPositionMs = 0L
            val detailConfig = buildDramaDetailConfig(activity, embeddedPangleTag)
            val widget = DJXSdk.factory()
                .createDraw(
                    DJXWidgetDrawParams.obtain()
                        .adOffset(0)
                        .bottomOffset(bottomOffset)
                        .drawContentType(1)
                        .drawChannelType(1)
                        .hideChannelName(true)
                        .hideDramaInfo(true)
                        .hideDramaEnter(true)
                        .hideLongClickSpeed(!showLongClickSpeed)
                        .hideClose(true, null)
                        .listener(
                            object : IDJXDrawListener() {
                                override fun onDJXPageChange(position: Int, map: Map<String, Any>?) {
                                    durationMs = 0L
                                    // Overlay info is sent only when the map exists and carries a
                                    // readable drama_id.
                                    map?.toPangleDramaOverlayInfo()?.let(onOverlayInfo)
                                    // Unlike the detail host, there is no position fallback: a
                                    // page change without "index" reports no episode.
                                    map.intValue("index")?.let(onEpisodeChange)
                                }

                                override fun onDJXVideoPlay(map: Map<String, Any>?) {
                                    map.longValue("video_duration")?.let { durationMs = it }
                                }

                                override fun onDurationChange(current: Long) {
                                    val totalMs = resolveDramaDurationMs(durationMs, current)
                                    if (totalMs > 0L) {
                                        onProgressChange((current.toFloat() / totalMs).coerceIn(0f, 1f))
                                    }
                                    // The last reported playback position; the seek lambda passes
                                    // it with `durationMs` to `resolveDramaDurationMs`.
                                    currentPositionMs = current
                                }

                                override fun onDJXVideoCompletion(map: Map<String, Any>?) {
                                    // A missing "index" means episode 1.
                                    onEpisodeFinished((map.intValue("index") ?: 1).coerceAtLeast(1))
                                }
                            },
                        )
                        .detailConfig(detailConfig),
                )
            if (widget != null && overlayController != null) {
                // Actions are registered only when both the widget and a controller exist, at the
                // moment the widget is created. The seek lambda maps a fraction to milliseconds,
                // so 0.25 of 120000 ms seeks to 30000, and it does nothing while the resolved
                // total is not positive.
                overlayController.updateActions(
                    openDramaGalleryAction(widget),
                    { progress ->
                        val totalMs = resolveDramaDurationMs(durationMs, currentPositionMs)
                        if (totalMs > 0L) {
                            widget.seekTo((totalMs * progress).roundToLong())
                        }
                    },
                )
            }
            widget.toEmbeddedHandle(errorMessage = "首页短剧组件创建失败")
        },
        showDefaultOnComplete = true,
        topContent = topContent,
        modifier = modifier,
    )
}

/**
 * Returns a null handle when there is no activity, which the host shows as a creation error. The
 * novel handle keeps the default no-op `onDispose`, so no destroy call is made for it.
 */
@Composable
fun PangleNovelHomeHost(
    modifier: Modifier = Modifier,
) {
    val sdkState by PangleSdkManager.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val activity = context.findHostActivity()
    PangleFragmentHost(
        state = sdkState.novel,
        loadingMessage = "小说内容加载中\n${sdkState.novel.message}",
        createHandle = {
            activity ?: return@PangleFragmentHost null
            val config = NovReaderConfig().apply {
                // Uses the custom reward-ad mode, with unlocking delegated to the listener built
                // for this activity.
                rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
                unlockListener = createNovelUnlockListener(activity, embeddedPangleTag)
            }
            NovSdk.factory()
                ?.createStoryHome(NovWidgetHomeParams(config))
                ?.fragment
                ?.let(::EmbeddedFragmentHandle)
        },
        modifier = modifier,
    )
}

/**
 * Shared host that turns a `createHandle` lambda into an attached fragment. It handles readiness,
 * errors, an optional Compose overlay above the fragment, reuse of an already attached fragment
 * and cleanup on disposal.
 */
@Composable
private fun PangleFragmentHost(
    state: PangleModuleState,
    loadingMessage: String,
    createHandle: () -> EmbeddedFragmentHandle?,
    showDefaultOnComplete: Boolean = true,
    topContent: (@Composable BoxScope.() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Preview rendering stops here before any state is remembered; inspection mode does not change
    // within a composition, so the order of remembered state stays stable.
    if (LocalInspectionMode.current) {
        EmbeddedPanglePlaceholder(
            message = "预览模式下不加载穿山甲组件",
            modifier = modifier,
        )
        return
    }

    val context = LocalContext.current
    val activity = remember(context) { context.findHostActivity() }
    // Generated once per host instance. It becomes the container id, which `replace` targets and
    // the orphan check looks up in the window.
    val fragmentId = remember { View.generateViewId() }
    // The "embedded_pangle_" prefix is what `cleanupOrphanEmbeddedFragments` matches; the id
    // suffix keeps tags unique per host instance.
    val fragmentTag = remember { "embedded_pangle_$fragmentId" }
    val overlayTag = remember { "embedded_overlay_$fragmentId" }
    // Lets the overlay `ComposeView` run as a child of this composition, so the caller's
    // `topContent` sees the same composition locals.
    val parentComposition = rememberCompositionContext()
    // A non-null `error` replaces the fragment area with a placeholder.
    var error by remember { mutableStateOf<String?>(null) }
    // Set only after the posted commit succeeds; the dispose and stale-fragment paths call its
    // `onDispose` to destroy the widget.
    var handle by remember { mutableStateOf<EmbeddedFragmentHandle?>(null) }
    // True from the start of creation until a failure or teardown. This guards against creating a
    // second widget while the posted commit is still pending.
    var attached by remember { mutableStateOf(false) }

    // SDK 未就绪时清除旧的挂载错误，就绪后重新尝试挂载。
    LaunchedEffect(state.ready, state.message) {
        // An error raised while the module is ready stays until the module reports not ready
        // again.
        if (!state.ready) {
            error = null
        }
    }

    // On dispose the fragment is removed only when `showDefaultOnComplete` is false or the
    // activity is finishing or destroyed, and never after state was saved. A kept fragment stays
    // until the orphan cleanup finds its container gone from the window.
    DisposableEffect(activity, fragmentTag) {
        onDispose {
            val fragmentManager = activity?.supportFragmentManager ?: return@onDispose
            val fragment = fragmentManager.findFragmentByTag(fragmentTag)
            val shouldDetach = !showDefaultOnComplete ||
                activity?.isFinishing == true ||
                activity?.isDestroyed == true
            if (fragment != null &&
                !fragmentManager.isDestroyed &&
                !fragmentManager.isStateSaved &&
                shouldDetach
            ) {
                runCatching {
                    fragmentManager.beginTransaction()
                        .setReorderingAllowed(true)
                        .remove(fragment)
                        .commitNowAllowingStateLoss()
                }.onFailure { throwable ->
                    Log.w(embeddedPangleTag, "Remove embedded fragment on dispose failed", throwable)
                }
            }
            // The widget is destroyed whether or not the fragment was removed.
            handle?.onDispose?.invoke()
            handle = null
            attached = false
        }
    }

    when {
        // Checked in this order: host activity, then module readiness, then a recorded error.
        activity == null -> EmbeddedPanglePlaceholder(
            message = "当前页面宿主不是 AppCompatActivity，无法挂载穿山甲内容",
            modifier = modifier,
        )

        !state.ready -> EmbeddedPanglePlaceholder(
            message = loadingMessage,
            modifier = modifier,
        )

        error != null -> EmbeddedPanglePlaceholder(
            message = error.orEmpty(),
            modifier = modifier,
        )

        else -> {
            // The factory builds either a bare container or a `FrameLayout` that stacks the
            // container and an overlay `ComposeView`. The update pass does all fragment work and
            // may run many times.
            AndroidView(
                modifier = modifier,
                factory = { viewContext ->
                    if (topContent == null) {
                        FragmentContainerView(viewContext).apply {
                            // This id ties the view to `replace(container.id, …)` and to the
                            // lookups by id in the update pass and the orphan cleanup.
                            id = fragmentId
                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                        }
                    } else {
                        FrameLayout(viewContext).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT,
                            )

                            val container = FragmentContainerView(viewContext).apply {
                                id = fragmentId
                                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                )
                            }
                            addView(container)

                            // Added after the container, so the overlay draws above the fragment's
                            // views.
                            addView(
                                ComposeView(viewContext).apply {
                                    tag = overlayTag
                                    // The overlay's composition is disposed when the view leaves
                                    // the window, not with the fragment.
                                    setViewCompositionStrategy(
                                        ViewCompositionStrategy.DisposeOnDetachedFromWindow,
                                    )
                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                    )
                                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                },
                            )
                        }
                    }
                },
                update = { host ->
                    activity.cleanupOrphanEmbeddedFragments()
                    val container = when (host) {
                        is FragmentContainerView -> host
                        else -> host.findViewById<FragmentContainerView>(fragmentId)
                    } ?: return@AndroidView

                    (host as? FrameLayout)?.findViewWithTag<ComposeView>(overlayTag)?.apply {
                        // Content is set again on each update pass, so a new `topContent` lambda
                        // replaces the old one.
                        setParentCompositionContext(parentComposition)
                        setContent {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                topContent?.invoke(this)
                            }
                        }
                    }

                    val fragmentManager = activity.supportFragmentManager
                    val windowCanHostFragment = !activity.isFinishing &&
                        !activity.isDestroyed &&
                        !fragmentManager.isDestroyed &&
                        !fragmentManager.isStateSaved
                    if (!windowCanHostFragment) {
                        // 宿主暂不能提交 fragment 时不创建组件，等下次 update 再挂载。
                        attached = false
                        return@AndroidView
                    }

                    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag)
                    if (existingFragment != null) {
                        // Looks up the id in the window to confirm that the view found is this
                        // very container, not another view that reuses the id.
                        val existingFragmentView = activity.window
                            ?.decorView
                            ?.findViewById<View>(existingFragment.id)
                        // Reuse requires all four conditions. Otherwise the stale fragment is
                        // removed and the widget destroyed, and creation falls through to build a
                        // new one.
                        val canReuseExistingFragment = existingFragment.id == container.id &&
                            existingFragmentView == container &&
                            existingFragment.view?.parent == container &&
                            existingFragment.isAdded
                        if (canReuseExistingFragment) {
                            attached = true
                            return@AndroidView
                        }

                        runCatching {
                            if (!fragmentManager.isDestroyed) {
                                fragmentManager.beginTransaction()
                                    .setReorderingAllowed(true)
                                    .remove(existingFragment)
                                    .commitNowAllowingStateLoss()
                            }
                        }.onFailure { throwable ->
                            Log.w(embeddedPangleTag, "Remove stale embedded fragment before attach failed", throwable)
                        }
                        handle?.onDispose?.invoke()
                        handle = null
                        attached = false
                    }

                    if (attached || handle != null) {
                        // `attached` true with `handle` null means a posted commit is pending;
                        // `handle` non-null means attachment finished. Either way, nothing new is
                        // created.
                        return@AndroidView
                    }

                    // 先标记为挂载中，避免重复执行 update 时重复创建 SDK 组件。
                    attached = true
                    val createdHandle = runCatching {
                        // Creation runs inside the update pass with `attached` already true, so a
                        // re-entrant update returns at the guard above.
                        createHandle()
                    }.onFailure { throwable ->
                        Log.e(embeddedPangleTag, "Create embedded pangle widget failed", throwable)
                        // Recording an error makes the next composition show the error placeholder
                        // in place of this view.
                        error = throwable.message ?: "穿山甲组件创建失败"
                        attached = false
                    }.getOrNull()

                    val handleFragment = createdHandle?.fragment ?: run {
                        // Keeps the more specific message from a thrown exception. A lambda that
                        // returned null yields the generic message.
                        error = error ?: "穿山甲组件创建失败"
                        attached = false
                        return@AndroidView
                    }

                    runCatching {
                        // Repeats the window checks after `createHandle` has run. If they fail,
                        // the new widget is destroyed and `attached` is cleared without an error,
                        // so a later update can try again.
                        !activity.isFinishing &&
                            !activity.isDestroyed &&
                            !fragmentManager.isDestroyed &&
                            !fragmentManager.isStateSaved
                    }.onSuccess { canAttachFragment ->
                        if (canAttachFragment) {
                            // 提交前再次确认容器仍挂在窗口上。
                            container.post {
                                // Runs after the current pass, so the window checks are repeated
                                // here along with a check that the container is still attached,
                                // since either may have changed in between.
                                runCatching {
                                    val canCommitFragment = !activity.isFinishing &&
                                        !activity.isDestroyed &&
                                        !fragmentManager.isDestroyed &&
                                        !fragmentManager.isStateSaved &&
                                        container.parent != null &&
                                        container.isAttachedToWindow
                                    if (!canCommitFragment) {
                                        return@runCatching false
                                    }

                                    val existingPostedFragment = fragmentManager.findFragmentByTag(fragmentTag)
                                    // An existing fragment under this tag is left in place, and
                                    // the result still counts as attached.
                                    if (existingPostedFragment == null) {
                                        // A synchronous commit puts the fragment in the manager at
                                        // once, so the next update's `findFragmentByTag` sees it.
                                        fragmentManager.beginTransaction()
                                            .setReorderingAllowed(true)
                                            .replace(container.id, handleFragment, fragmentTag)
                                            .commitNowAllowingStateLoss()
                                    }
                                    true
                                }.onSuccess { attachedNow ->
                                    if (attachedNow) {
                                        // Only now does the host own the widget; the dispose paths
                                        // reach it from here on.
                                        handle = createdHandle
                                    } else {
                                        // The commit was skipped, so the widget is destroyed and
                                        // `attached` is cleared without an error, allowing a later
                                        // update to retry.
                                        createdHandle.onDispose?.invoke()
                                        handle = null
                                        attached = false
                                    }
                                }.onFailure { throwable ->
                                    Log.e(embeddedPangleTag, "Attach embedded pangle fragment failed", throwable)
                                    createdHandle.onDispose?.invoke()
                                    handle = null
                                    attached = false
                                    // Unlike a skipped commit, a thrown failure records an error,
                                    // which swaps the view for a placeholder.
                                    error = throwable.message ?: "穿山甲组件挂载失败"
                                }
                            }
                        } else {
                            createdHandle.onDispose?.invoke()
                            attached = false
                        }
                    }.onFailure { throwable ->
                        Log.e(embeddedPangleTag, "Attach embedded pangle fragment failed", throwable)
                        createdHandle.onDispose?.invoke()
                        handle = null
                        attached = false
                        error = throwable.message ?: "穿山甲组件挂载失败"
                    }
                },
            )
        }
    }
}

// 移除宿主视图已不在窗口中的内嵌 fragment。
private fun AppCompatActivity.cleanupOrphanEmbeddedFragments() {
    // Runs at the start of every update pass for every host in the activity. It removes only
    // tagged fragments whose container id is missing from the window, so a fragment whose
    // container is still shown is untouched.
    val fragmentManager = supportFragmentManager
    if (fragmentManager.isDestroyed) return
    val decorView = window?.decorView ?: return
    // Iterates a filtered copy, so the removals committed in the loop do not change the list being
    // walked. Fragments without a container id are skipped.
    fragmentManager.fragments
        .filter { fragment ->
            fragment.tag?.startsWith("embedded_pangle_") == true &&
                fragment.id != View.NO_ID
        }
        .toList()
        .forEach { fragment ->
            if (decorView.findViewById<View>(fragment.id) == null) {
                // A failed removal is logged and the loop continues with the remaining fragments.
                runCatching {
                    if (!fragmentManager.isDestroyed) {
                        fragmentManager.beginTransaction()
                            .setReorderingAllowed(true)
                            .remove(fragment)
                            .commitNowAllowingStateLoss()
                    }
                }.onFailure { throwable ->
                    Log.w(embeddedPangleTag, "Cleanup orphan embedded fragment failed", throwable)
                }
            }
        }
}

/**
 * Builds overlay metadata from a listener map. It returns null unless "drama_id" yields a long;
 * the other fields take whatever their key lookups return.
 */
internal fun Map<String, Any?>.toPangleDramaOverlayInfo(): PangleDramaOverlayInfo? {
    val dramaId = longValue("drama_id") ?: return null
    return PangleDramaOverlayInfo(
        dramaId = dramaId,
        title = stringValue("title"),
        currentEpisode = intValue("index"),
        totalEpisodes = intValue("total"),
        topic = stringValue("type"),
        summary = stringValue("desc"),
        scriptName = stringValue("script_name"),
        scriptAuthor = stringValue("script_author"),
        coverImage = stringValue("cover_image"),
    )
}

/**
 * Full-size dark box with centered text, used for preview, missing-activity, loading and error
 * states. The caller's modifier is applied before the background and size.
 */
@Composable
private fun EmbeddedPanglePlaceholder(
    message: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(Color(0xFF0F1116))
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = message,
            color = Color.White.copy(alpha = 0.9f),
        )
    }
}

/**
 * Maps a missing widget or a widget without a fragment to null. Otherwise the widget's `destroy()`
 * becomes `onDispose`, and a throwing destroy is logged with `errorMessage`.
 */
private fun IDPWidget?.toEmbeddedHandle(errorMessage: String): EmbeddedFragmentHandle? {
    if (this == null) return null
    val handleFragment = fragment ?: return null
    return EmbeddedFragmentHandle(
        fragment = handleFragment,
        onDispose = {
            kotlin.runCatching {
                destroy()
            }.onFailure { throwable ->
                Log.w(embeddedPangleTag, errorMessage, throwable)
            }
        },
    )
}

/**
 * Same wrapping for the drama SDK's widget type, used by the theater, detail and home drama hosts.
 */
private fun IDJXWidget?.toEmbeddedHandle(errorMessage: String): EmbeddedFragmentHandle? {
    if (this == null) return null
    val handleFragment = fragment ?: return null
    return EmbeddedFragmentHandle(
        fragment = handleFragment,
        onDispose = {
            kotlin.runCatching {
                destroy()
            }.onFailure { throwable ->
                Log.w(embeddedPangleTag, errorMessage, throwable)
            }
        },
    )
}

/**
 * The fragment to commit plus the cleanup to run when the host lets it go. The default no-op suits
 * widgets that need no destroy call.
 */
internal data class EmbeddedFragmentHandle(
    val fragment: Fragment,
    val onDispose: () -> Unit = {}
)
