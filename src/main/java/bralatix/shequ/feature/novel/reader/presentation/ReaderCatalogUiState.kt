/*
 * Catalog screen state: loading by default, with content null until set.
 */
package bralatix.shequ.feature.novel.reader.presentation

import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent

data class ReaderCatalogUiState(
    val isLoading: Boolean = true,
    val content: ReaderCatalogContent? = null,
)
