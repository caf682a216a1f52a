/*
 * Holds the article list screen state, which starts as loading with no content.
 */
package bralatix.shequ.feature.article.list.presentation

import bralatix.shequ.feature.article.list.domain.model.ArticleListContent

data class ArticleListUiState(
    val isLoading: Boolean = true,
    val content: ArticleListContent? = null,
)
