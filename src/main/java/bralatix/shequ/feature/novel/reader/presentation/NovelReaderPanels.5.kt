package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.runtime.Composable

/*
 * Catalog screen: takes the reader's catalog state and hands its content on to the
 * catalog body, or draws nothing when no content is present.
 */
@Composable
fun CatalogScreen(
    uiState: ReaderCatalogUiState,
    isExpanded: Boolean = false,
    isHighlighted: Boolean = false,
    currentIndex: Int? = null,
    highlightedIndex: Int? = null,
    onBack: () -> Unit = {},
    onClose: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onNext: () -> Unit = {},
    onRetry: () -> Unit = {},
    onChapterSelected: (Int) -> Unit = {},
    onPageChanged: (page: Int, totalPages: Int) -> Unit = { _, _ -> },
) {
    // A null content returns before anything is emitted, so none of the callbacks can fire until
    // the state carries content.
    val content = uiState.content ?: return
    // Read-only is always false on this screen; every other flag, index and callback is passed
    // through unchanged.
    CatalogBase(
        content = content,
        isReadOnly = false,
        isExpanded = isExpanded,
        isHighlighted = isHighlighted,
        currentIndex = currentIndex,
        highlightedIndex = highlightedIndex,
        onBack = onBack,
        onClose = onClose,
        onPrevious = onPrevious,
        onNext = onNext,
        onRetry = onRetry,
        onChapterSelected = onChapterSelected,
        onPageChanged = onPageChanged,
    )
}
