package bralatix.shequ.feature.novel.reader.presentation

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.pangle.presentation.findHostActivity

@Composable
fun CatalogVolumeExpandedRoute(
    viewModel: CatalogVolumeExpandedViewModel,
    onBack: () -> Unit = {},
    onSettings: () -> Unit = {},
    onClose: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val selected = rememberSelectedNovelOverlayState()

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
                // Favorites are toggled only for a positive storyId; otherwise the tap does
                // nothing.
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
            onDismiss()
        },
    )
}

@Composable
fun ReaderSettingsRoute(
    viewModel: ReaderSettingsViewModel,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // This may be null; brightness changes are then only stored and not applied to the window.
    val activity = remember(context) { context.findHostActivity() }
    val selected = rememberSelectedNovelOverlayState()
    // Uses the window's own brightness if set, otherwise the system brightness setting.
    val deviceBrightness = remember(activity) {
        // A negative window brightness means no override is set, so it is skipped here; an
        // override is clamped to 0.01..1.
        activity?.window?.attributes?.screenBrightness?.takeIf { it >= 0f }?.coerceIn(0.01f, 1f)
            ?: runCatching {
                // The system setting runs 0..255, so 128 gives about 0.50; if the read fails, 0.48
                // is used.
                Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS).toFloat() / 255f
            }.getOrDefault(0.48f).coerceIn(0.01f, 1f)
    }

    ReaderSettingsScreen(
        uiState = uiState,
        isFavorited = selected.isFavorited,
        brightness = selected.brightness ?: deviceBrightness,
        fontSize = selected.fontSize ?: uiState.settings?.fontSize ?: 24,
        onBack = onBack,
        onClose = onClose,
        onBrightnessChange = { value ->
            activity?.window?.let { window ->
                val attributes = window.attributes
                // The window gets the clamped value, while the store below keeps the raw value.
                attributes.screenBrightness = value.coerceIn(0.01f, 1f)
                // Changes to the attributes take effect on the window only when they are assigned
                // back.
                window.attributes = attributes
            }
            SelectedContentStore.updateNovelBrightness(value)
        },
        onFontSizeChange = SelectedContentStore::updateNovelFontSize,
        onFavoriteToggle = {
            if (selected.storyId > 0) {
                // Unlike the catalog route, no title or cover is passed here.
                ProfileInteractionStore.toggleNovelFavorite(context, selected.storyId, null, null)
            }
        },
    )
}
