/*
 * Collapsed comment list state: loading until content arrives, with content null before that.
 */
package bralatix.shequ.feature.home.comment.presentation

import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent

data class CommentListCollapsedUiState(
    val isLoading: Boolean = true,
    val content: CommentEditorContent? = null,
)
