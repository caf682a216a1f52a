/*
 * Drives the novel reader flow in Compose: a waiting screen that opens the NovSdk reader for the
 * current story, a chapter catalog sheet that can show a volume dropdown, and a settings sheet for
 * brightness and font size. Each route collects its view model's UI state with lifecycle awareness
 * and combines it with the shared selection from SelectedContentStore and the favourite status
 * from ProfileInteractionStore. It then passes plain values and callbacks down to screens that
 * keep no selection state of their own. Choices made in the catalog and settings panels are
 * written to SelectedContentStore, and brightness is also applied straight to the window. The
 * store's flow brings those choices back to the routes as new arguments. Sizes come from scale
 * factors that divide the available width by 375 and the height by 812, and both panels share one
 * bottom action bar that switches between them.
 */
package bralatix.shequ.feature.novel.reader.presentation

import android.provider.Settings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedNovelContent
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogChapter
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogVolume
import bralatix.shequ.feature.pangle.presentation.createNovelUnlockListener
import bralatix.shequ.feature.pangle.presentation.findHostActivity
import coil3.compose.AsyncImage
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.params.NovReaderConfig
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Connects the view model to NovelReaderScreen. The page state is collected only while the
 * lifecycle is at least STARTED, and onBack becomes the screen's reader-closed callback, so the
 * route goes back once the SDK reader reports its exit.
 */
@Composable
fun NovelReaderRoute(
    viewModel: NovelReaderViewModel,
    onBack: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NovelReaderScreen(
        uiState = uiState,
        onReaderClosed = onBack,
    )
}

/**
 * Catalog sheet with the volume dropdown closed. Title, cover and chapters come from the view
 * model. The selected volume, start chapter, order and favourite flag come from the shared
 * selection, so each write to SelectedContentStore returns here as new arguments on the next
 * recomposition.
 */
@Composable
fun CatalogRoute(
    viewModel: CatalogViewModel,
    onChapterSelected: () -> Unit = {},
    onVolumeClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val readerState by viewModel.uiState.collectAsStateWithLifecycle()
    // Captured during composition because the favourite toggle runs later from a click handler,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    val selectedState = rememberSelectedNovelOverlayState()
    // When a chapter is tapped, the volume is stored before the chapter, then onChapterSelected
    // runs, and the sheet is dismissed last. The reverse toggle flips the current shared value
    // rather than a local copy, so two quick taps act on whatever the store holds at each tap.
    CatalogScreen(
        state = readerState,
        isFavorited = selectedState.isFavorited,
        isReversed = selectedState.isCatalogReversed,
        selectedVolume = selectedState.selectedVolume,
        startChapter = selectedState.startChapter,
        onDismiss = onDismiss,
        onVolumeClick = onVolumeClick,
        onSettingsClick = onSettingsClick,
        onToggleFavorite = {
            if (selectedState.storyId > 0) {
                // Only reached with a positive story id, because 0 stands for no selection. The
                // title and cover come from the loaded catalog and are null while it has no
                // content.
                ProfileInteractionStore.toggleNovelFavorite(
                    context = context,
                    storyId = selectedState.storyId,
                    title = readerState.content?.title,
                    coverImage = readerState.content?.coverImage,
                )
            }
        },
        onToggleReverse = {
            SelectedContentStore.updateNovelCatalogReversed(!selectedState.isCatalogReversed)
        },
        onVolumeSelected = { volumeIndex ->
            SelectedContentStore.updateNovelSelectedVolume(volumeIndex)
        },
        onChapterClicked = { chapterPosition, volumeIndex ->
            SelectedContentStore.updateNovelSelectedVolume(volumeIndex)
            SelectedContentStore.updateNovelStartChapter(chapterPosition)
            onChapterSelected()
            onDismiss()
        },
    )
}

/**
 * Same wiring as CatalogRoute, but for the screen that shows the volume dropdown. onBack closes
 * this screen when the user taps outside the sheet, and onClose is used for both the 分卷 toggle and
 * the 目录 item.
 */
@Composable
fun CatalogVolumeExpandedRoute(
    viewModel: CatalogVolumeExpandedViewModel,
    onBack: () -> Unit = {},
    onSettings: () -> Unit = {},
    onClose: () -> Unit = {},
    onChapterSelected: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val selected = rememberSelectedNovelOverlayState()

    // Unlike CatalogRoute, a chapter tap calls onBack before onChapterSelected, so this screen is
    // left before the reader hears about the new chapter. In both routes the volume and chapter
    // are stored first.
    CatalogVolumeExpandedScreen(
        uiState = uiState,
        isFavorited = selected.isFavorited,
        isCatalogReversed = selected.isCatalogReversed,
        selectedVolume = selected.selectedVolume,
        startChapter = selected.startChapter,
        onBack = onBack,
        onSettings = onSettings,
        onClose = onClose,
        onToggleFavorite = {
            if (selected.storyId > 0) {
                // Positional call: context, story id, then the catalog title and cover, either of
                // which may be null before content loads.
                ProfileInteractionStore.toggleNovelFavorite(
                    context,
                    selected.storyId,
                    uiState.content?.title,
                    uiState.content?.coverImage,
                )
            }
        },
        onToggleReversed = {
            SelectedContentStore.updateNovelCatalogReversed(!selected.isCatalogReversed)
        },
        onVolumeSelected = { volumeNumber ->
            SelectedContentStore.updateNovelSelectedVolume(volumeNumber)
        },
        onChapterSelected = { chapterNumber, volumeNumber ->
            SelectedContentStore.updateNovelSelectedVolume(volumeNumber)
            SelectedContentStore.updateNovelStartChapter(chapterNumber)
            onBack()
            onChapterSelected()
        },
    )
}

/**
 * Settings sheet. The brightness shown is the stored choice or, if none is stored, the device's
 * current level. The font size falls back from the stored choice to the view model's settings, and
 * then to the store default.
 */
@Composable
fun ReaderSettingsRoute(
    viewModel: ReaderSettingsViewModel,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Null when the context has no host activity. Every window access below is then skipped and
    // only the store is updated.
    val activity = remember(context) { context.findHostActivity() }
    val selected = rememberSelectedNovelOverlayState()
    // Uses the window's own brightness if set, otherwise the system brightness setting.
    val deviceBrightness = remember(activity) {
        // A negative window value means no override is set, so it is ignored. The system setting
        // is read on a 0 to 255 scale: 128 gives 128 / 255 ≈ 0.50, and 0 gives 0, which is raised
        // to 0.01. If the setting cannot be read, the store default is used. This is computed once
        // per activity.
        activity?.window?.attributes?.screenBrightness?.takeIf { it >= 0f }?.coerceIn(0.01f, 1f)
            ?: runCatching {
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat() / 255f
            }.getOrDefault(SelectedContentStore.DEFAULT_NOVEL_BRIGHTNESS).coerceIn(0.01f, 1f)
    }

    ReaderSettingsScreen(
        uiState = uiState,
        isFavorited = selected.isFavorited,
        brightness = selected.brightness ?: deviceBrightness,
        fontSize = selected.fontSize ?: uiState.settings?.fontSize ?: SelectedContentStore.DEFAULT_NOVEL_FONT_SIZE,
        onBack = onBack,
        onCatalogClick = onClose,
        onBrightnessChange = { value ->
            activity?.window?.let { window ->
                val attributes = window.attributes
                // The window gets the value clamped to 0.01..1, and assigning the attributes back
                // is what pushes it to the window. The store receives the value unclamped, so a
                // slider at 0 is stored as 0 while the screen is set to 0.01.
                attributes.screenBrightness = value.coerceIn(0.01f, 1f)
                window.attributes = attributes
            }
            SelectedContentStore.updateNovelBrightness(value)
        },
        onFontSizeChange = SelectedContentStore::updateNovelFontSize,
        onFavoriteToggle = {
            if (selected.storyId > 0) {
                // Passes no title or cover, unlike the catalog routes, because this screen has no
                // catalog content to take them from.
                ProfileInteractionStore.toggleNovelFavorite(context, selected.storyId, null, null)
            }
        },
    )
}

/**
 * Builds a fresh snapshot of the shared selection on every recomposition instead of remembering
 * it. Reading favoriteVersion.value ties recomposition to the interaction store's version, so a
 * favourite toggled from any panel makes this re-run the isNovelFavorited lookup. A negative
 * version reports not favourited.
 */
@Composable
private fun rememberSelectedNovelOverlayState(): SelectedNovelOverlayState {
    val context = LocalContext.current
    val selectedNovel = SelectedContentStore.selectedNovel.collectAsStateWithLifecycle()
    val favoriteVersion = ProfileInteractionStore.version.collectAsStateWithLifecycle()
    val selected = selectedNovel.value
    // 0 stands for no selection. It keeps isFavorited false and makes every favourite toggle in
    // the routes do nothing.
    val storyId = selected?.storyId ?: 0
    // The arguments are positional, in the order storyId, startChapter, selectedVolume,
    // isCatalogReversed, isFavorited, brightness, fontSize. startChapter and selectedVolume are
    // both Int?, so swapping them here would still compile.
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

/**
 * Opens the SDK reader once story info is available and meanwhile shows a waiting screen whose
 * subtitle reports progress or errors. The launch runs in a LaunchedEffect keyed on the story id
 * and the host activity, so it runs again when either changes. Three remembered states guard it
 * across those runs.
 */
@Composable
fun NovelReaderScreen(uiState: NovelReaderPageUiState, onReaderClosed: () -> Unit = {}) {
    val context = LocalContext.current
    val currentActivity = remember(context) { context.findHostActivity() }
    // Keeps the newest onReaderClosed reachable from the SDK listener, which is built once inside
    // the effect and outlives later recompositions.
    val onReaderClosedState = rememberUpdatedState(onReaderClosed)
    // Set just before openReader and cleared only on failure. Once a launch succeeds, later runs
    // of the effect return early, even for a new story id.
    var hasRequestedLaunch by remember {
        mutableStateOf(false)
    }
    // Kept as a state object rather than a delegated var, because ReaderConfigListener receives
    // the object itself and shares it for the screen's lifetime.
    val hasHandledExit = remember {
        mutableStateOf(false)
    }
    // Local error text. It outranks the view model's error in the subtitle and is cleared each
    // time a launch is attempted.
    var launchError by remember {
        mutableStateOf<String?>(null)
    }

    LaunchedEffect(uiState.storyInfo?.id, currentActivity) {
        // Without story info the effect simply ends. The subtitle then shows the loading or error
        // text, and the effect runs again when the id changes.
        val storyInfo = uiState.storyInfo ?: return@LaunchedEffect
        val activity = currentActivity
        // Checked before the launch flag, so a missing host activity reports an error even after
        // an earlier launch.
        if (activity == null) {
            launchError = "当前页面宿主异常，无法启动穿山甲阅读器"
            return@LaunchedEffect
        }
        if (hasRequestedLaunch) {
            return@LaunchedEffect
        }

        // A null factory means the SDK is not ready. The flag stays false, so a later run of the
        // effect can try again.
        val factory = NovSdk.factory()
        if (factory == null) {
            launchError = "穿山甲短故事 SDK 未准备完成"
            return@LaunchedEffect
        }

        // Set before opening, so a reader already requested is not requested a second time by a
        // repeated run with other keys.
        hasRequestedLaunch = true
        launchError = null
        // Catches any exception thrown while the config is built, brightness is set or the reader
        // is opened. The flag is then reset so a later key change can retry, and the exception's
        // message, or a fixed text when it has none, becomes the subtitle.
        runCatching {
            // Read once at launch, so the reader starts with the font size and brightness stored
            // at that moment. Later changes made in the settings panel reach the window only
            // through the settings route.
            val selectedNovel = SelectedContentStore.selectedNovel.value
            val novelReaderConfig = NovReaderConfig().apply {
                rewardAdMode = NovReaderConfig.NovRewardAdMode.MODE_CUSTOM
                rewardCodeId = "YOUR_REWARD_CODE_ID"
                defaultTextSize = selectedNovel?.fontSize
                unlockListener = createNovelUnlockListener(activity, "NovelReader")
                // Reports the reader exit only once per screen, calling the latest callback passed
                // in, not the one captured when the effect started.
                readerListener = ReaderConfigListener(onReaderClosedState, hasHandledExit)
            }
            // The stored brightness, or the store default, is applied to the host window before
            // the reader opens, clamped to 0.01..1. This step is skipped when the activity has no
            // window.
            activity.window?.let { window ->
                val initialBrightness = selectedNovel?.brightness ?: SelectedContentStore.DEFAULT_NOVEL_BRIGHTNESS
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

    // Falls back to a fixed reader label until story info arrives.
    val title = uiState.storyInfo?.title ?: "小说阅读器"
    // Priority runs from the local launch error, to the view model's error, to loading, to the
    // default opening message. For example, a failed openReader shows its exception message even
    // while the view model is still loading.
    val subtitle = when {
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

/**
 * A dark full-size box that gives the content its size constraints. The title becomes the small
 * top line and the subtitle the large middle text.
 */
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
        ReaderLaunchingScreenContent(
            topText = title,
            mainText = subtitle
        )
    }
}

// The content of the reader launching screen, laid out inside a box with constraints
// and scaled to its size.
@Composable
internal fun BoxWithConstraintsScope.ReaderLaunchingScreenContent(topText: String, mainText: String) {
    // Example: a 390 x 844 dp box gives widthScale 1.04 and heightScale ≈ 1.039. Text uses the
    // smaller of the two, so font sizes follow the tighter axis.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    val scale = minOf(widthScale, heightScale)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = pxX(30f, widthScale),
                top = pxY(54f, heightScale),
                end = pxX(30f, widthScale),
                bottom = pxY(28f, heightScale)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = topText,
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(14.sp, scale), lineHeight = scaled(14.sp, scale))
        )
        Image(
            painter = painterResource(R.drawable.filter_back),
            contentDescription = null,
            modifier = Modifier
                .padding(top = pxY(2f, heightScale))
                .size(pxX(20f, widthScale))
        )
        Text(
            text = "阅读器启动中",
            modifier = Modifier.padding(top = pxY(4f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = scaled(24.sp, scale),
                lineHeight = scaled(24.sp, scale)
            )
        )
        // weight(1f) gives this text all the height left over, which pushes the footer row to the
        // bottom edge of the padded column.
        Text(
            text = mainText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = pxY(20f, heightScale)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = scaled(20.sp, scale),
                lineHeight = scaled(38.sp, scale)
            )
        )
        // Footer row with its two short labels pushed to opposite sides.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "穿山甲短故事",
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = scaled(12.sp, scale), lineHeight = scaled(12.sp, scale))
            )
            Text(
                text = "请稍候",
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = scaled(12.sp, scale), lineHeight = scaled(12.sp, scale))
            )
        }
    }
}

/*
 * Catalog screen: takes the reader's catalog state and hands its content on to the
 * catalog body, or draws nothing when no content is present.
 */
@Composable
fun CatalogScreen(
    state: ReaderCatalogUiState,
    isFavorited: Boolean = false,
    isReversed: Boolean = false,
    selectedVolume: Int? = null,
    startChapter: Int? = null,
    onDismiss: () -> Unit = {},
    onVolumeClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onToggleFavorite: () -> Unit = {},
    onToggleReverse: () -> Unit = {},
    onVolumeSelected: (Int) -> Unit = {},
    onChapterClicked: (chapterNumber: Int, volumeNumber: Int) -> Unit = { _, _ -> },
) {
    // The 分卷 toggle opens the volume screen through onVolumeClick. The action bar's 目录 item
    // dismisses the sheet, just as tapping outside it does.
    val content = state.content ?: return
    // The volume menu is always closed on this screen; every other flag and callback is passed
    // through unchanged.
    CatalogBase(
        content = content,
        showVolumeMenu = false,
        isFavorited = isFavorited,
        isReversed = isReversed,
        selectedVolume = selectedVolume,
        startChapter = startChapter,
        onDismiss = onDismiss,
        onVolumeToggle = onVolumeClick,
        onCatalogClick = onDismiss,
        onSettingsClick = onSettingsClick,
        onToggleFavorite = onToggleFavorite,
        onToggleReverse = onToggleReverse,
        onVolumeSelected = onVolumeSelected,
        onChapterSelected = onChapterClicked,
    )
}

/**
 * Every flag defaults to off, both numbers to null and each callback to a no-op, so callers pass
 * only what they use.
 */
@Composable
fun CatalogVolumeExpandedScreen(
    uiState: ReaderCatalogUiState,
    isFavorited: Boolean = false,
    isCatalogReversed: Boolean = false,
    selectedVolume: Int? = null,
    startChapter: Int? = null,
    onBack: () -> Unit = {},
    onSettings: () -> Unit = {},
    onClose: () -> Unit = {},
    onToggleFavorite: () -> Unit = {},
    onToggleReversed: () -> Unit = {},
    onVolumeSelected: (Int) -> Unit = {},
    onChapterSelected: (chapterNumber: Int, volumeNumber: Int) -> Unit = { _, _ -> },
) {
    // Here the 分卷 toggle and the 目录 item both call onClose, while tapping outside the sheet calls
    // onBack.
    val content = uiState.content ?: return
    // This entry point always shows the volume menu; the other arguments and callbacks are
    // forwarded unchanged.
    CatalogBase(
        content = content,
        showVolumeMenu = true,
        isFavorited = isFavorited,
        isReversed = isCatalogReversed,
        selectedVolume = selectedVolume,
        startChapter = startChapter,
        onDismiss = onBack,
        onVolumeToggle = onClose,
        onCatalogClick = onClose,
        onSettingsClick = onSettings,
        onToggleFavorite = onToggleFavorite,
        onToggleReverse = onToggleReversed,
        onVolumeSelected = onVolumeSelected,
        onChapterSelected = onChapterSelected,
    )
}

/**
 * Shared body of both catalog screens. It provides the BoxWithConstraints scope from which
 * ReaderCatalogPanelBase reads its width and height, and it maps the screen-level callbacks onto
 * the panel's names.
 */
@Composable
private fun CatalogBase(
    content: ReaderCatalogContent,
    showVolumeMenu: Boolean,
    isFavorited: Boolean,
    isReversed: Boolean,
    selectedVolume: Int?,
    startChapter: Int?,
    onDismiss: () -> Unit,
    onVolumeToggle: () -> Unit,
    onCatalogClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onToggleFavorite: () -> Unit,
    onToggleReverse: () -> Unit,
    onVolumeSelected: (Int) -> Unit,
    onChapterSelected: (chapterNumber: Int, volumeNumber: Int) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        ReaderCatalogPanelBase(
            content = content,
            initialChapterNumber = startChapter,
            initialVolumeNumber = selectedVolume,
            useReversedOrder = isReversed,
            showVolumeMenu = showVolumeMenu,
            onDismiss = onDismiss,
            onVolumeToggle = onVolumeToggle,
            onOrderToggle = onToggleReverse,
            onChapterSelected = onChapterSelected,
            onVolumeSelected = onVolumeSelected,
            isFavorited = isFavorited,
            onCatalogClick = onCatalogClick,
            onSettingsClick = onSettingsClick,
            onFavoriteClick = onToggleFavorite,
        )
    }
}

// Catalog panel content; sizes are scaled against a 375x812 design frame.
@Composable
internal fun BoxWithConstraintsScope.ReaderCatalogPanelBase(
    content: ReaderCatalogContent,
    initialChapterNumber: Int?,
    initialVolumeNumber: Int?,
    useReversedOrder: Boolean,
    showVolumeMenu: Boolean,
    onDismiss: () -> Unit,
    onVolumeToggle: () -> Unit,
    onOrderToggle: () -> Unit,
    onChapterSelected: (chapterNumber: Int, volumeNumber: Int) -> Unit,
    onVolumeSelected: (Int) -> Unit,
    isFavorited: Boolean,
    onCatalogClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onFavoriteClick: () -> Unit,
) {
    // widthScale sizes horizontal spacing, heightScale sizes vertical spacing, and minScale sizes
    // text.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    val minScale = min(widthScale, heightScale)
    // The highest end chapter across all volumes, or 1 when there are none. With volumes ending at
    // 50 and 120, an initial chapter of 500 becomes 120 and 0 becomes 1. With no initial chapter,
    // the last-read chapter is clamped the same way.
    val lastChapter = content.volumes.maxOfOrNull(ReaderCatalogVolume::endChapter) ?: 1
    val safeInitialChapter = initialChapterNumber?.coerceIn(1, lastChapter)
        ?: content.lastReadChapter.coerceIn(1, lastChapter)
    // Resolution yields null only for an empty volume list. The panel then returns without drawing
    // anything, including the dim background and the dismiss layer.
    val safeVolumeNumber = content.resolveActiveVolumeNumber(initialVolumeNumber, safeInitialChapter) ?: return
    val activeVolume = content.volumes.firstOrNull { it.volumeNumber == safeVolumeNumber } ?: return
    // asReversed gives a reversed view over the same list. Chapters, and volume entries when the
    // menu shows, flip together with the one flag.
    val orderedChapters = if (useReversedOrder) activeVolume.chapters.asReversed() else activeVolume.chapters
    // An empty list keeps the dropdown from being drawn below.
    val visibleVolumes = if (showVolumeMenu) {
        if (useReversedOrder) content.volumes.asReversed() else content.volumes
    } else {
        emptyList()
    }
    // Height reserved at the end of the list for the action bar, which is drawn over the list.
    // CatalogBaseSpacer adds 24 more design units, so the last chapter can scroll clear of the
    // bar.
    val bottomSpacerHeight = pxY(102f, heightScale)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xD90F1116)),
    ) {
        // Sits above the dimmed background and turns any tap outside the sheet into onDismiss.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = onDismiss),
        )
        // Leaves 120 design units at the top uncovered by the sheet, and that strip still reaches
        // the dismiss layer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(top = pxY(120f, heightScale)),
        ) {
            // The sheet sits at the bottom of that area with rounded top corners. Its empty click
            // handler consumes taps so they do not fall through to the dismiss layer.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(
                            topStart = pxX(16f, widthScale),
                            topEnd = pxX(16f, widthScale),
                        ),
                    )
                    .background(Color(0xFF0F1116))
                    .noRippleClickable(onClick = {}),
            ) {
                // Small grab handle, centred at the top of the sheet.
                Box(
                    modifier = Modifier
                        .padding(top = pxY(12f, heightScale))
                        .align(Alignment.CenterHorizontally)
                        .size(width = pxX(40f, widthScale), height = pxY(4f, heightScale))
                        .clip(RoundedCornerShape(100.dp))
                        .background(Color(0xFF313136)),
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(top = pxY(28f, heightScale)),
                ) {
                    // Four list items in order: the cover with title and author, the header with
                    // count, status and toggles, the whole active volume as one item, and the
                    // bottom spacer.
                    val listContent: LazyListScope.() -> Unit = {
                        item {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                ReaderCatalogCover(
                                    content.coverImage,
                                    modifier = Modifier
                                        .size(
                                            width = pxX(39f, widthScale),
                                            height = pxY(53f, heightScale),
                                        )
                                        .clip(RoundedCornerShape(pxX(4f, widthScale))),
                                )
                                Column(
                                    modifier = Modifier.padding(start = pxX(16f, widthScale)),
                                ) {
                                    Text(
                                        text = content.title,
                                        color = Color.White,
                                        style = TextStyle(
                                            fontSize = scaled(16.sp, minScale),
                                            fontWeight = FontWeight.Bold,
                                            lineHeight = scaled(16.sp, minScale),
                                        ),
                                    )
                                    Text(
                                        text = content.author,
                                        modifier = Modifier.padding(top = pxY(10f, heightScale)),
                                        color = Color(0xFF7E838F),
                                        style = TextStyle(
                                            fontSize = scaled(12.sp, minScale),
                                            lineHeight = scaled(12.sp, minScale),
                                        ),
                                    )
                                }
                            }
                        }
                        item {
                            CatalogBaseHeader(
                                heightScale = heightScale,
                                content = content,
                                fontScale = minScale,
                                widthScale = widthScale,
                                onVolumeToggle = onVolumeToggle,
                                isAscending = !useReversedOrder,
                                onSortClick = onOrderToggle,
                                isCollapsed = showVolumeMenu,
                            )
                        }
                        item {
                            // index receives the clamped chapter number, not a list position, and
                            // marks the current row.
                            CatalogBaseVolumes(
                                volume = activeVolume,
                                chapters = orderedChapters,
                                index = safeInitialChapter,
                                content = content,
                                widthScale = widthScale,
                                heightScale = heightScale,
                                fontScale = minScale,
                                onVolumeSelect = onChapterSelected,
                            )
                        }
                        item {
                            CatalogBaseSpacer(bottomSpacerHeight.value, heightScale)
                        }
                    }
                    // The horizontal padding applies to every item. The dropdown and the action
                    // bar are siblings in the same box, declared later, so they are drawn over the
                    // list.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(start = pxX(15f, widthScale), end = pxX(15f, widthScale)),
                        content = listContent,
                    )
                    if (visibleVolumes.isNotEmpty()) {
                        // Pinned to the top end of the list area, 92 design units down. Its
                        // highlight follows the active volume, which may come from the current
                        // chapter rather than from an explicit choice.
                        VolumeDropdownMenu(
                            list = visibleVolumes,
                            selectedVolumeNumber = activeVolume.volumeNumber,
                            scale = widthScale,
                            verticalScale = heightScale,
                            textScale = minScale,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = pxY(92f, heightScale), end = pxX(8f, widthScale)),
                            onVolumeSelected = onVolumeSelected,
                        )
                    }
                    // The action bar is declared last so it stays above the list and the dropdown.
                    // In this panel the catalog item shows as open and the settings item as closed.
                    ReaderBottomActionBar(
                        chapterListOpen = true,
                        settingsOpen = false,
                        isFavorite = isFavorited,
                        scaleX = widthScale,
                        scaleY = heightScale,
                        itemScale = minScale,
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onCatalogClick = onCatalogClick,
                        onSettingsClick = onSettingsClick,
                        onFavoriteClick = onFavoriteClick,
                    )
                }
            }
        }
    }
}

/**
 * Header row with the chapter count and status on the left, then a weighted spacer that pushes the
 * 分卷 toggle and the sort label to the right end. The toggle shows the collapse icon while the
 * volume menu is open.
 */
@Composable
private fun LazyItemScope.CatalogBaseHeader(
    heightScale: Float,
    content: ReaderCatalogContent,
    fontScale: Float,
    widthScale: Float,
    onVolumeToggle: () -> Unit,
    isAscending: Boolean,
    onSortClick: () -> Unit,
    isCollapsed: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = pxY(19f, heightScale)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = content.chapterCount,
            color = Color(0xFFBFC5D2),
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
        Text(
            text = content.statusText,
            modifier = Modifier.padding(start = pxX(10f, widthScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.noRippleClickable(onClick = onVolumeToggle),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "分卷",
                color = Color.White,
                style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
            )
            Image(
                painter = painterResource(
                    if (isCollapsed) R.drawable.reader_catalog_collapse else R.drawable.reader_catalog_expand
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = pxX(6f, widthScale))
                    .size(pxX(12f, widthScale))
            )
        }
        // Shows 正序 when ascending and the content's reverse label otherwise. A tap only calls
        // onSortClick, and the order changes once the new flag comes back as an argument.
        Text(
            text = if (isAscending) "正序" else content.reverseLabel,
            modifier = Modifier
                .padding(start = pxX(16f, widthScale))
                .noRippleClickable(onClick = onSortClick),
            color = Color.White,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
    }
}

/**
 * Adds the volume number to each chapter tap, so onVolumeSelect receives the chapter number and
 * then the volume number. A tap on chapter 12 in volume 2 calls it with (12, 2).
 */
@Composable
private fun LazyItemScope.CatalogBaseVolumes(
    volume: ReaderCatalogVolume,
    chapters: List<ReaderCatalogChapter>,
    index: Int,
    content: ReaderCatalogContent,
    heightScale: Float,
    fontScale: Float,
    widthScale: Float,
    onVolumeSelect: (Int, Int) -> Unit
) {
    val itemIndex = index
    VolumeSection(
        volume = volume,
        chapters = chapters,
        index = itemIndex,
        lastReadChapter = content.lastReadChapter,
        lastReadProgressText = content.lastReadProgressText,
        heightScale = heightScale,
        fontScale = fontScale,
        widthScale = widthScale,
        onChapterClick = { value -> onVolumeSelect(value, volume.volumeNumber) }
    )
}

// The chapter rows of one volume under its title. The current chapter is marked with the
// current icon, and the last-read chapter also shows its progress; a tap reports the chapter's
// number.
@Composable
private fun VolumeSection(
    volume: ReaderCatalogVolume,
    chapters: List<ReaderCatalogChapter>,
    index: Int,
    lastReadChapter: Int,
    lastReadProgressText: String,
    heightScale: Float,
    fontScale: Float,
    widthScale: Float,
    onChapterClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = pxY(16f, heightScale))
    ) {
        // A null subtitle is dropped, so the title prints alone. Otherwise the title and subtitle
        // are joined by a single space.
        Text(
            text = listOfNotNull(volume.title, volume.subtitle).joinToString(" "),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, fontScale)
            )
        )
        // Every chapter row of the volume is composed inside this one lazy item, so the whole
        // volume is laid out together.
        chapters.forEach { chapter ->
            val isCurrent = chapter.chapterNumber == index
            // The click handler comes before the padding, so the whole padded row is tappable, not
            // only its text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable { onChapterClick(chapter.chapterNumber) }
                    .padding(vertical = pxY(14f, heightScale)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = chapter.title,
                        color = if (isCurrent) Color.White else Color(0xFFBFC5D2),
                        style = TextStyle(fontSize = scaled(14.sp, fontScale), lineHeight = scaled(14.sp, fontScale))
                    )
                    Text(
                        text = "${chapter.wordCount}  ${chapter.dateText}",
                        modifier = Modifier.padding(top = pxY(6f, heightScale)),
                        color = Color(0xFF7E838F),
                        style = TextStyle(fontSize = scaled(11.sp, fontScale), lineHeight = scaled(11.sp, fontScale))
                    )
                }
                // The progress text follows the last-read chapter, independently of the current
                // mark. One row can show both, or two different rows can each show one.
                if (chapter.chapterNumber == lastReadChapter) {
                    Text(
                        text = lastReadProgressText,
                        color = Color(0xFF7E838F),
                        style = TextStyle(fontSize = scaled(11.sp, fontScale), lineHeight = scaled(11.sp, fontScale))
                    )
                }
                if (isCurrent) {
                    Image(
                        painter = painterResource(R.drawable.reader_catalog_current),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = pxX(8f, widthScale))
                            .size(pxX(14f, widthScale))
                    )
                }
            }
        }
    }
}

/**
 * bottomPadding arrives as the plain number of a Dp and is turned back into Dp here. The spacer's
 * total height is the reserved bar height plus 24 design units.
 */
@Composable
private fun LazyItemScope.CatalogBaseSpacer(
    bottomPadding: Float,
    heightScale: Float
) {
    Spacer(modifier = Modifier.height(bottomPadding.dp + pxY(24f, heightScale)))
}

/**
 * Loads the cover from its URL asynchronously. A null, empty or blank URL uses the bundled preview
 * cover instead, and both are cropped to fill the given size.
 */
@Composable
private fun ReaderCatalogCover(
    coverUrl: String?,
    modifier: Modifier = Modifier
) {
    if (!coverUrl.isNullOrBlank()) {
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        Image(
            painter = painterResource(R.drawable.novel_preview_cover),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * A list of volume titles, 137 design units wide, with rounded corners and a border. The active
 * volume is drawn in a highlight colour and medium weight. Tapping any entry, including the active
 * one, reports its volume number.
 */
@Composable
private fun VolumeDropdownMenu(
    list: List<ReaderCatalogVolume>,
    selectedVolumeNumber: Int,
    scale: Float,
    verticalScale: Float,
    textScale: Float,
    modifier: Modifier = Modifier,
    onVolumeSelected: (Int) -> Unit,
) {
    Column(
        modifier = modifier
            .width(pxX(137.0f, scale))
            .clip(RoundedCornerShape(pxX(10.0f, scale)))
            .background(Color(4281019700L))
            .border(1.dp, Color(4281348666L), RoundedCornerShape(pxX(10.0f, scale)))
            .padding(horizontal = pxX(12.0f, scale), vertical = pxY(8.0f, verticalScale)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, volume ->
            val text = volume.title
            val selected = volume.volumeNumber == selectedVolumeNumber
            val color = if (selected) Color(4280726304L) else Color(4290758098L)
            // Every entry uses the same text size, and the same value is its line height, so each
            // row is as tall as its font plus its vertical padding.
            val fontSize = 13.sp.scaled(textScale)
            val fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
            // This local value shadows the modifier parameter. The parameter is applied only to
            // the surrounding Column.
            val modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onVolumeSelected(volume.volumeNumber) }
                .padding(vertical = pxY(12.0f, verticalScale))
            Text(
                text = text,
                modifier = modifier,
                color = color,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    lineHeight = fontSize
                )
            )
            // Divider between entries, none after the last one
            if (index != list.lastIndex) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(4282006853L))
                )
            }
        }
    }
}

/**
 * Draws nothing until the view model has settings. The slider values shown still come from the
 * brightness and fontSize arguments, not from those settings.
 */
@Composable
fun ReaderSettingsScreen(
    uiState: ReaderSettingsUiState,
    isFavorited: Boolean = false,
    brightness: Float,
    fontSize: Int,
    onBack: () -> Unit = {},
    onCatalogClick: () -> Unit = {},
    onBrightnessChange: (Float) -> Unit = {},
    onFontSizeChange: (Int) -> Unit = {},
    onFavoriteToggle: () -> Unit = {},
) {
    val localState = uiState.settings
    if (localState == null) {
        return
    }

    // isFavorited enters the inner screen as isDarkTheme and ends up in the action bar's favourite
    // slot.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The settings panel is drawn in this BoxWithConstraints scope; tapping outside it or on
        // its own 设置 item goes back.
        ReaderSettingsScreen(
            fontSize = fontSize,
            brightness = brightness,
            isDarkTheme = isFavorited,
            onBrightnessChange = onBrightnessChange,
            onFontSizeChange = onFontSizeChange,
            onPrimary = onCatalogClick,
            onSecondary = onBack,
            onDismiss = onBack,
            onFavoriteClick = onFavoriteToggle,
        )
    }
}

/**
 * A bottom sheet over a light scrim. It holds a full-size dismiss layer, then a column with the
 * brightness row, the font size row and the action bar. In that bar 设置 is shown selected and 目录
 * calls onPrimary.
 */
@Composable
internal fun BoxWithConstraintsScope.ReaderSettingsScreen(
    fontSize: Int,
    brightness: Float,
    isDarkTheme: Boolean,
    onBrightnessChange: (Float) -> Unit,
    onFontSizeChange: (Int) -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onDismiss: () -> Unit,
    onFavoriteClick: () -> Unit
) {
    // Scale factors relative to a 375x812 design
    val sx = maxWidth.value / 375f
    val sy = maxHeight.value / 812f
    val s = min(sx, sy)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x1F000000)),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .noRippleClickable(onClick = onDismiss)
        )
        // Aligned to the bottom and only as tall as its content, so the scrim above stays visible
        // and tappable.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color(0xD90F1116))
                .padding(top = 1f.pxY(sy))
                // Swallows taps so they don't reach the dismiss layer
                .noRippleClickable(onClick = {}),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xD90F1116))
                    .padding(top = 16f.pxY(sy)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each row puts its label on the left and its control on the right. The controls
                // size themselves from sx and sy.
                SettingRow("亮度", sx, sy, s) {
                    ReaderBrightnessControl(brightness, sx, sy, onBrightnessChange)
                }
                SettingRow("字号", sx, sy, s) {
                    ReaderFontSizeControl(fontSize, sx, sy, s, onFontSizeChange)
                }
                Spacer(modifier = Modifier.height(18f.pxY(sy)))
            }
            // Positional flags: the catalog is not open, the settings are open, and then the
            // favourite state follows.
            ReaderBottomActionBar(
                false,
                true,
                isDarkTheme,
                sx,
                sy,
                s,
                onCatalogClick = onPrimary,
                onSettingsClick = onSecondary,
                onFavoriteClick = onFavoriteClick
            )
        }
    }
}

/**
 * A track 306 design units wide with a white round thumb. Taps and drags on the track become a
 * 0..1 fraction of its pixel width and go to the latest callback. The thumb moves only when the
 * new brightness comes back as an argument.
 */
@Composable
private fun ReaderBrightnessControl(
    brightness: Float,
    sx: Float,
    sy: Float,
    onBrightnessChange: (Float) -> Unit
) {
    // Values outside 0..1 are drawn at the nearest end.
    val clamped = brightness.coerceIn(0f, 1f)
    val sliderHeight = 38f.pxY(sy)
    val thumbSize = 30f.pxY(sy)
    val trackHeight = 34f.pxY(sy)
    BoxWithConstraints(
        modifier = Modifier
            .width(306f.pxX(sx))
            .height(sliderHeight),
        contentAlignment = Alignment.CenterStart
    ) {
        // Kept at least 1 px so the divisions below never divide by zero.
        val maxWidthPx = with(LocalDensity.current) { this@BoxWithConstraints.maxWidth.toPx() }.coerceAtLeast(1f)
        // Example: a 300 px track at brightness 0.5 puts the thumb's left edge at 150 px,
        // converted to dp.
        val left = with(LocalDensity.current) { (maxWidthPx * clamped).toDp() }
        // The gesture coroutines restart only when the width changes. They read the callback
        // through this state so they always call the current one.
        val snapshot = rememberUpdatedState(onBrightnessChange)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .background(Color(0xFF3A3A3A), RoundedCornerShape(17f.pxX(sx)))
                .pointerInput(maxWidthPx) {
                    // A tap at x = 75 px on a 300 px track sends 0.25. Taps beyond either end are
                    // clamped.
                    detectTapGestures { offset ->
                        snapshot.value((offset.x / maxWidthPx).coerceIn(0f, 1f))
                    }
                }
                .pointerInput(maxWidthPx) {
                    // Each drag move reports the pointer's position on the track rather than the
                    // drag delta, so the value follows the finger directly.
                    detectDragGestures(
                        onDrag = { change, _ ->
                            snapshot.value((change.position.x / maxWidthPx).coerceIn(0f, 1f))
                        }
                    )
                }
        )
        // The thumb has no pointer input, so touches on it reach the track below
        Box(
            modifier = Modifier
                .offset(x = left.coerceAtMost(maxWidth - thumbSize))
                .size(thumbSize)
                .clip(CircleShape)
                .background(Color.White)
        )
    }
}

// Content of the brightness control: a dark track, a filled part up to the
// current value, a round thumb and an invisible slider on top for input.
@Composable
private fun BoxWithConstraintsScope.ReaderBrightnessControlContent(
    thumbSize: Dp,
    value: Float,
    trackHeight: Dp,
    onValueChange: (Float) -> Unit,
    designWidth: Float,
) {
    // The thumb travels the width minus its own size, so at value 1 its right edge meets the track
    // end. A 300 dp track with a 30 dp thumb gives an offset of 270 dp.
    val thumbOffset = (maxWidth - thumbSize) * value
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth()
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF23252B)),
    ) {
        Image(
            painter = painterResource(R.drawable.reader_settings_sun),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(10f, designWidth))
                .size(pxX(18f, designWidth)),
        )
    }
    // The filled part grows with the value but keeps at least 1% of the width, so a sliver shows
    // even at 0.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth(value.coerceIn(0.01f, 1f))
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF7E838F)),
    ) {
        Image(
            painter = painterResource(R.drawable.reader_settings_sun),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = pxX(9f, designWidth))
                .size(pxX(15f, designWidth)),
        )
    }
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset(x = thumbOffset)
            .size(thumbSize)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFFD9DEE8)),
    )
    // Invisible slider laid over the custom track to handle drag input.
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxSize(),
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}

/**
 * Maps 18 font-size steps onto 0..1 with value = (size - MIN) / 18, so a size 9 above the minimum
 * is drawn at 0.5. The slider uses 0..1 with no steps, and each move is rounded back to a whole
 * size: 0.52 × 18 = 9.36 gives MIN + 9. The result is then clamped to the store's range.
 */
@Composable
private fun ReaderFontSizeControl(
    fontSize: Int,
    designWidth: Float,
    designHeight: Float,
    scale: Float,
    onFontSizeChange: (Int) -> Unit,
) {
    // Clamped first, so a stored size outside the allowed range is drawn at an end. The thumb
    // label shows the clamped number, so label and position always agree.
    val clampedFontSize = fontSize.coerceIn(SelectedContentStore.MIN_NOVEL_FONT_SIZE, SelectedContentStore.MAX_NOVEL_FONT_SIZE)
    val value = ((clampedFontSize - SelectedContentStore.MIN_NOVEL_FONT_SIZE) / 18f).coerceIn(0f, 1f)
    val controlHeight = pxY(38f, designHeight)
    val trackHeight = pxY(30f, designHeight)
    // At 34 design units the thumb is taller than the 30-unit track, so it extends above and below
    // it.
    val thumbSize = pxY(34f, designHeight)
    BoxWithConstraints(
        modifier = Modifier
            .width(pxX(306f, designWidth))
            .height(controlHeight),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Travel is the width minus the thumb, so at value 1 the thumb sits flush with the right
        // end.
        val thumbTravel = maxWidth - thumbSize
        val thumbOffset = thumbTravel * value
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFF3D3A33)),
        ) {
            Image(
                painter = painterResource(R.drawable.reader_settings_sun),
                contentDescription = null,
                modifier = Modifier
                    .size(pxX(16f, designWidth))
                    .align(Alignment.CenterEnd)
                    .padding(end = pxX(10f, designWidth)),
                contentScale = ContentScale.Fit,
            )
        }
        // The filled part never drops below 20% of the track, so some of it stays filled at the
        // minimum size.
        Box(
            modifier = Modifier
                .fillMaxWidth(value.coerceIn(0.2f, 1f))
                .height(trackHeight)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFB7B09F)),
        ) {
            Image(
                painter = painterResource(R.drawable.reader_settings_sun),
                contentDescription = null,
                modifier = Modifier
                    .size(pxX(14f, designWidth))
                    .align(Alignment.CenterStart)
                    .padding(start = pxX(9f, designWidth)),
                contentScale = ContentScale.Fit,
            )
        }
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset(x = thumbOffset)
                .size(thumbSize)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFF4EFE8)),
        ) {
            Text(
                text = clampedFontSize.toString(),
                color = NovelReaderColors.Ink,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.Center),
            )
        }
        // Invisible slider laid over the custom track to handle drag input.
        Slider(
            value = value,
            onValueChange = { newValue ->
                val stepped = (SelectedContentStore.MIN_NOVEL_FONT_SIZE + (newValue.coerceIn(0f, 1f) * 18f).roundToInt())
                    .coerceIn(SelectedContentStore.MIN_NOVEL_FONT_SIZE, SelectedContentStore.MAX_NOVEL_FONT_SIZE)
                onFontSizeChange(stepped)
            },
            modifier = Modifier.fillMaxSize(),
            colors = SliderDefaults.colors(
                thumbColor = Color.Transparent,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent,
                activeTickColor = Color.Transparent,
                inactiveTickColor = Color.Transparent,
                disabledThumbColor = Color.Transparent,
                disabledActiveTrackColor = Color.Transparent,
                disabledInactiveTrackColor = Color.Transparent,
                disabledActiveTickColor = Color.Transparent,
                disabledInactiveTickColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Content of the reader font size control, laid out inside a BoxWithConstraints scope:
 * the track, its labels, the thumb showing the current size and an invisible slider on top.
 */
@Composable
internal fun BoxWithConstraintsScope.ReaderFontSizeControlContent(
    thumbSize: Dp,
    progress: Float,
    trackHeight: Dp,
    fontSize: Int,
    onSizeChange: (Int) -> Unit,
    fontScale: Float,
    pxScale: Float,
) {
    // progress is supplied by the caller and is not derived from fontSize here, so the two have to
    // match: for sizes 18..36, progress = (fontSize - 18) / 18. The slider below covers 18 to 36
    // with 17 inner steps, which gives 19 stops one size apart. Each value is rounded before it is
    // reported.
    val thumbOffset = (maxWidth - thumbSize) * progress

    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth()
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF23252B)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = "A",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = pxX(12f, pxScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(
                fontSize = 16.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 16.sp.scaled(fontScale)
            )
        )
    }

    // The filled part keeps at least 1% of the width. Its small A marks the small end, and the
    // large A on the dark track marks the large end.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxWidth(progress.coerceIn(0.01f, 1f))
            .height(trackHeight)
            .clip(RoundedCornerShape(100.dp))
            .background(Color(0xFF7E838F)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = "A",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = pxX(9f, pxScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(
                fontSize = 9.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 9.sp.scaled(fontScale)
            )
        )
    }

    // A light circle with the current size written on it, moved along by the same travel rule as
    // the other thumbs.
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .offset(x = thumbOffset)
            .size(thumbSize),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(thumbSize)
                .clip(RoundedCornerShape(100.dp))
                .background(Color(0xFFD9DEE8))
        )
        Text(
            text = fontSize.toString(),
            color = Color(0xFF23252B),
            style = TextStyle(
                fontSize = 11.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 11.sp.scaled(fontScale)
            )
        )
    }

    // Transparent slider covering the control; it only handles the touch input.
    Slider(
        value = fontSize.toFloat(),
        onValueChange = { onSizeChange(it.roundToInt()) },
        modifier = Modifier.fillMaxSize(),
        valueRange = 18f..36f,
        steps = (36 - 18 - 1).coerceAtLeast(0),
        colors = SliderDefaults.colors(
            thumbColor = Color.Transparent,
            activeTrackColor = Color.Transparent,
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color.Transparent,
            inactiveTickColor = Color.Transparent,
        ),
    )
}

/**
 * A bar shared by the catalog and settings panels. It has a thin top divider, three items spread
 * across with 50 design units at each side, and a decorative image below. The favourite item's
 * label switches between 已收藏 and 加入收藏, and it is highlighted exactly when favourited. The other
 * two items follow the flags the panel passes.
 */
@Composable
private fun ReaderBottomActionBar(
    chapterListOpen: Boolean,
    settingsOpen: Boolean,
    isFavorite: Boolean,
    scaleX: Float,
    scaleY: Float,
    itemScale: Float,
    modifier: Modifier = Modifier,
    onCatalogClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xD90F1116))
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF313136))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(50f, scaleX), top = pxY(14f, scaleY), end = pxX(50f, scaleX)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ReaderActionItem("目录", R.drawable.reader_bottom_catalog, scaleX, itemScale, chapterListOpen, onCatalogClick)
            ReaderActionItem("设置", R.drawable.reader_bottom_settings, scaleX, itemScale, settingsOpen, onSettingsClick)
            ReaderActionItem(if (isFavorite) "已收藏" else "加入收藏", R.drawable.reader_bottom_favorite, scaleX, itemScale, isFavorite, onFavoriteClick)
        }
        Image(
            painter = painterResource(R.drawable.reader_catalog_divider),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = pxY(12f, scaleY), bottom = pxY(10f, scaleY))
                .size(width = pxX(39f, scaleX), height = pxY(4f, scaleY))
        )
    }
}

// Prefers the selected volume, then the volume containing the active chapter, then the first volume.
private fun ReaderCatalogContent.resolveActiveVolumeNumber(selectedVolumeNumber: Int?, activeChapterNumber: Int): Int? {
    // Example with volume 1 covering chapters 1..50 and volume 2 covering 51..100. A selected
    // volume 5, which does not exist, with chapter 60 resolves to 2. No selection with chapter 200
    // falls to volume 1. An empty list gives null.
    return volumes.firstOrNull { selectedVolumeNumber != null && it.volumeNumber == selectedVolumeNumber }?.volumeNumber
        ?: volumes.firstOrNull { activeChapterNumber in it.startChapter..it.endChapter }?.volumeNumber
        ?: volumes.firstOrNull()?.volumeNumber
}

// A settings line: a grey label on the left and the given control on the right.
@Composable
private fun SettingRow(
    label: String,
    scaleX: Float,
    scaleY: Float,
    textScale: Float,
    content: @Composable () -> Unit
) {
    // The label and the control are pushed to opposite ends. The 15-unit side padding and 16-unit
    // vertical padding are scaled along their own axes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pxX(15f, scaleX), vertical = pxY(16f, scaleY)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = label,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, textScale),
                    lineHeight = scaled(12.sp, textScale)
                )
            )
            content()
        }
    )
}

/**
 * Icon above label in one clickable column. The icon size follows the width scale and the label
 * follows the text scale, while the 8 dp gap between them is fixed. Selected items get white text
 * and the others grey.
 */
@Composable
private fun ReaderActionItem(
    label: String,
    icon: Int,
    scaleX: Float,
    textScale: Float,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(pxX(20f, scaleX))
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 8.dp),
            color = if (selected) Color.White else Color(0xFF7E838F),
            style = TextStyle(
                fontSize = scaled(10.sp, textScale),
                lineHeight = scaled(10.sp, textScale)
            )
        )
    }
}

/**
 * Rendered on a 360 x 800 dp reference phone inside the app theme.
 */
@Preview(device = "spec:id=reference_phone,shape=Normal,width=360,height=800,unit=dp,dpi=480", showBackground = true)
@Composable
private fun ReaderPagePreview() {
    HappyCommunityTheme {
    }
}

// Readers and writers for the delegated states used by the routes and screens.
private fun unwrapNovelReaderPageState(state: androidx.compose.runtime.State<NovelReaderPageUiState>): NovelReaderPageUiState = state.value

private fun unwrapCatalogState(state: androidx.compose.runtime.State<ReaderCatalogUiState>): ReaderCatalogUiState = state.value

private fun unwrapVolumeExpandedCatalogState(state: androidx.compose.runtime.State<ReaderCatalogUiState>): ReaderCatalogUiState = state.value

private fun unwrapReaderSettingsState(state: androidx.compose.runtime.State<ReaderSettingsUiState>): ReaderSettingsUiState = state.value

private fun unwrapSelectedNovelContent(state: androidx.compose.runtime.State<SelectedNovelContent>): SelectedNovelContent = state.value

private fun unwrapSelectedNovelTimestamp(state: State<Long>): Long = state.value

/**
 * Writes straight into the state, so any composable reading it recomposes.
 */
private fun assignNovelTitle(state: MutableState<String>, value: String) {
    state.value = value
}

// Colours shared by the reader panels.
internal object NovelReaderColors {
    // The dark text drawn on the light slider thumbs.
    val Ink = Color(0xFF23252B)
}
