/*
 * Editor screen state: starts loading, with an empty draft and no content yet.
 */
package bralatix.shequ.feature.home.comment.presentation

import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent

data class CommentEditorUiState(
    val isLoading: Boolean = true,
    val draftText: String = "",
    val content: CommentEditorContent? = null,
)
