package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore

@Composable
fun NovelReaderRoute(
    viewModel: NovelReaderViewModel,
    onBack: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    NovelReaderScreen(
        state = uiState,
        onBack = onBack,
    )
}

@Composable
fun CatalogRoute(
    viewModel: CatalogViewModel,
    onChapterSelected: () -> Unit = {},
    onNovelClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, so a hidden catalog stops receiving
    // updates.
    val readerState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val selectedState = rememberSelectedNovelOverlayState()
    // A chapter click stores its volume, then the start chapter, and only then calls
    // onChapterSelected followed by onDismiss. Reverse toggling writes the negation of the value
    // read during this composition.
    CatalogScreen(
        state = readerState,
        isFavorited = selectedState.isFavorited,
        isReversed = selectedState.isCatalogReversed,
        selectedVolume = selectedState.selectedVolume,
        startChapter = selectedState.startChapter,
        onChapterSelected = onChapterSelected,
        onNovelClick = onNovelClick,
        onRetry = onRetry,
        onToggleFavorite = {
            if (selectedState.storyId > 0) {
                // Favorites are toggled only for a positive storyId. Title and cover are null
                // while readerState has no content.
                ProfileInteractionStore.toggleNovelFavorite(
                    context = context,
                    storyId = selectedState.storyId,
                    title = readerState.content?.title,
                    coverUrl = readerState.content?.coverImage,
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
