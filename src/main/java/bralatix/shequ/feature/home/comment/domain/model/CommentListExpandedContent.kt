/*
 * Expanded thread data: the parent comment, its replies, and the labels shown around them.
 */
package bralatix.shequ.feature.home.comment.domain.model

data class CommentListExpandedContent(
    val commentCountText: String,
    val placeholderText: String,
    val actionText: String,
    val collapseText: String,
    val parentComment: CommentEditorItem,
    val replies: List<CommentEditorItem>,
)
