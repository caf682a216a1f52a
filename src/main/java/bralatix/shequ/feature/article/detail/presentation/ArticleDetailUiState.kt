/*
 * Screen state that starts as loading with no content; content stays null after a failed fetch.
 */
package bralatix.shequ.feature.article.detail.presentation

import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent

data class ArticleDetailUiState(
    val isLoading: Boolean = true,
    val content: ArticleDetailContent? = null,
)
