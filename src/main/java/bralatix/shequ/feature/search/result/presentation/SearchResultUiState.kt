package bralatix.shequ.feature.search.result.presentation

import bralatix.shequ.feature.search.result.domain.model.SearchResultContent

/**
 * 类：SearchResultUiState
 *
 * 功能描述：记录SearchResult相关界面状态数据。
 */

data class SearchResultUiState(
    val isLoading: Boolean = true,
    val content: SearchResultContent? = null,
    val queryText: String = "",
    val errorMessage: String? = null,
)
