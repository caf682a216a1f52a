/*
 * Screen state that starts as loading with no content until the view model's fetch completes.
 */
package bralatix.shequ.feature.home.comment.presentation

import bralatix.shequ.feature.home.comment.domain.model.CommentListExpandedContent

data class CommentListExpandedUiState(
    val isLoading: Boolean = true,
    val content: CommentListExpandedContent? = null,
)
