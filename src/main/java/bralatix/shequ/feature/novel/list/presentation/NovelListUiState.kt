/*
 * Screen state that starts as loading, with content null until a load succeeds.
 */
package bralatix.shequ.feature.novel.list.presentation

import bralatix.shequ.feature.novel.list.domain.model.NovelListContent

data class NovelListUiState(
    val isLoading: Boolean = true,
    val content: NovelListContent? = null,
    val errorMessage: String? = null,
)
