package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams

import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.pangle.presentation.createNovelUnlockListener
import bralatix.shequ.feature.pangle.presentation.findHostActivity

/**
 * Reads the selected novel and favorite state as Compose state, so the overlay recomposes when
 * either store changes.
 */
@Composable
private fun rememberSelectedNovelOverlayState(): SelectedNovelOverlayState {
    val context = LocalContext.current
    val selectedNovel = SelectedContentStore.selectedNovel.collectAsStateWithLifecycle()
    // Reading the version inside the favorite check makes it re-run whenever the favorites store
    // bumps its version.
    val favoriteVersion = ProfileInteractionStore.version.collectAsStateWithLifecycle()
    val selected = selectedNovel.value
    // 0 stands for "no story"; the favorite lookup runs only for positive ids.
    val storyId = selected?.storyId ?: 0
    return SelectedNovelOverlayState(
        storyId,
        selected?.startChapter,
        selected?.selectedVolume,
        selected?.isCatalogReversed == true,
        favoriteVersion.value >= 0L && storyId > 0 && ProfileInteractionStore.isNovelFavorited(context, storyId),
        selected?.brightness,
        selected?.fontSize
    )
}

@Composable
fun NovelReaderScreen(uiState: NovelReaderPageUiState, onReaderClosed: () -> Unit = {}) {
    val context = LocalContext.current
    val currentActivity = remember(context) { findHostActivity(context) }
    val onReaderClosedState = rememberUpdatedState(onReaderClosed)
    var hasRequestedLaunch by remember {
        mutableStateOf(false)
    }
    var hasHandledExit by remember {
        mutableStateOf(false)
    }
    var launchError by remember {
        mutableStateOf<String?>(null)
    }

    // Re-runs when the story id or host activity changes; a null story does nothing until data
    // arrives.
    LaunchedEffect(uiState.storyInfo?.id, currentActivity) {
        val storyInfo = uiState.storyInfo ?: return@LaunchedEffect
        val activity = currentActivity
        if (activity == null) {
            launchError = "当前页面宿主异常，无法启动穿山甲阅读器"
            return@LaunchedEffect
        }
        if (hasRequestedLaunch) {
            return@LaunchedEffect
        }

        val factory = NovSdk.factory()
        if (factory == null) {
            launchError = "穿山甲短故事 SDK 未准备完成"
            return@LaunchedEffect
        }

        // Set before opening so a re-run of this effect cannot open a second reader; reset on
        // failure so a later key change can retry.
        hasRequestedLaunch = true
        launchError = null
        runCatching {
            val selectedNovel = SelectedContentStore.selectedNovel.value
            val novelReaderConfig = NovReaderConfig().apply {
                rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
                rewardCodeId = "YOUR_REWARD_CODE_ID"
                defaultTextSize = selectedNovel?.fontSize
                unlockListener = createNovelUnlockListener(activity, "NovelReader")
                readerListener = object : INovReaderListener {
                    override fun onReaderClose() = notifyReaderClosed()
                    override fun onReaderClose2() = notifyReaderClosed()

                    // Reports the reader exit only once per screen
                    private fun notifyReaderClosed() {
                        // Both close callbacks lead here, so the exit callback fires at most once
                        // per screen.
                        if (hasHandledExit) return
                        hasHandledExit = true
                        // Calls the latest callback passed in, not the one captured when the
                        // effect started.
                        onReaderClosedState.value()
                    }
                }
            }
            activity.window?.let { window ->
                val initialBrightness = selectedNovel?.brightness ?: 0.48f
                // The attributes are assigned back to the window so it applies the changed
                // brightness.
                window.attributes = activity.window?.attributes?.apply {
                    screenBrightness = initialBrightness.coerceIn(0.01f, 1f)
                }
            }
            factory.openReader(
                NovWidgetReaderParams(
                    storyInfo,
                    novelReaderConfig
                )
            )
        }.onFailure {
            hasRequestedLaunch = false
            launchError = it.message ?: "穿山甲阅读器启动失败"
        }
    }

    val title = uiState.storyInfo?.title ?: "小说阅读器"
    val subtitle = when {
        // A launch error takes priority over the page's own error and loading text.
        launchError != null -> launchError!!
        uiState.errorMessage != null -> uiState.errorMessage
        uiState.isLoading -> "小说内容准备中..."
        else -> "正在打开穿山甲阅读器..."
    }

    ReaderLaunchingScreen(
        title = title,
        subtitle = subtitle
    )
}

@Composable
private fun ReaderLaunchingScreen(
    title: String,
    subtitle: String
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116))
    ) {
        ReaderLaunchingContent(
            title = title,
            subtitle = subtitle,
            scope = this
        )
    }
}
