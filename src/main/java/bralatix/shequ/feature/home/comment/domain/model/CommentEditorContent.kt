/*
 * Screen data for the comment editor: header labels plus top-level comments.
 */
package bralatix.shequ.feature.home.comment.domain.model

data class CommentEditorContent(
    val commentCountText: String,
    val placeholderText: String,
    val publishText: String,
    val comments: List<CommentEditorItem>,
)
