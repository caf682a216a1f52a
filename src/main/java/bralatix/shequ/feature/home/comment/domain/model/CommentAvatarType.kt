/*
 * Avatar variant per comment; the fakes give Reply only to thread replies.
 */
package bralatix.shequ.feature.home.comment.domain.model

enum class CommentAvatarType {
    Primary,
    Secondary,
    Reply,
}
