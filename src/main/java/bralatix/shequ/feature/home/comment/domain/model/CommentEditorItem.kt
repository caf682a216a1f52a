/*
 * One comment row; every count and date is ready-made text, and useFilledLikeIcon defaults to
 * false.
 */
package bralatix.shequ.feature.home.comment.domain.model

data class CommentEditorItem(
    val id: String,
    val avatarType: CommentAvatarType,
    val userName: String,
    val content: String,
    val likeCount: String,
    val dateText: String,
    val replyText: String,
    val expandText: String,
    val useFilledLikeIcon: Boolean = false,
)
