/*
 * Preview screen state. It starts out loading with no summary. After loading, a null summary means
 * the fetch returned an error.
 */
package bralatix.shequ.feature.novel.reader.presentation

import bralatix.shequ.feature.novel.reader.domain.model.ReaderBookSummary

data class NovelPreviewUiState(
    val isLoading: Boolean = true,
    val summary: ReaderBookSummary? = null,
)
