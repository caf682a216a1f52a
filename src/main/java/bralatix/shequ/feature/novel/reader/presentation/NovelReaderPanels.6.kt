package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent

/**
 * Every flag defaults to off, both indexes to null and each callback to a no-op, so callers pass
 * only what they use.
 */
@Composable
fun CatalogVolumeExpandedScreen(
    uiState: ReaderCatalogUiState,
    expanded: Boolean = false,
    selected: Boolean = false,
    chapterIndex: Int? = null,
    volumeIndex: Int? = null,
    onBack: () -> Unit = {},
    onVolumeToggle: () -> Unit = {},
    onChapterSelect: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
    onVolumeSelected: (Int) -> Unit = {},
    onPageSelected: (Int, Int) -> Unit = { _, _ -> },
) {
    // While the catalog content is still null this screen emits nothing at all, with no
    // placeholder, so callers must show their own loading state until content arrives.
    val content = uiState.content ?: return
    // This entry point always asks for the title; the other arguments and callbacks are forwarded
    // unchanged.
    CatalogBase(
        content = content,
        showTitle = true,
        expanded = expanded,
        selected = selected,
        chapterIndex = chapterIndex,
        volumeIndex = volumeIndex,
        onBack = onBack,
        onVolumeToggle = onVolumeToggle,
        onChapterSelect = onChapterSelect,
        onPrevious = onPrevious,
        onNext = onNext,
        onVolumeSelected = onVolumeSelected,
        onPageSelected = onPageSelected,
    )
}

@Composable
private fun CatalogBase(
    content: ReaderCatalogContent,
    showTitle: Boolean,
    expanded: Boolean,
    selected: Boolean,
    chapterIndex: Int?,
    volumeIndex: Int?,
    onBack: () -> Unit,
    onVolumeToggle: () -> Unit,
    onChapterSelect: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onVolumeSelected: (Int) -> Unit,
    onPageSelected: (Int, Int) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
    }
}
