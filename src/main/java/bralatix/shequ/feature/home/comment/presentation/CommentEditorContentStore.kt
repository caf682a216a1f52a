package bralatix.shequ.feature.home.comment.presentation

import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

/**
 * Fixed, fully loaded sample content for the editor preview.
 */
internal object CommentEditorContentStore {
    val content = CommentEditorContent(
        commentCountText = "3749 条评论",
        placeholderText = "有趣评论千千万，不如你也来一条?",
        publishText = "发表",
        comments = listOf(
            CommentEditorItem(
                id = "comment_1",
                avatarType = CommentAvatarType.Primary,
                userName = "示例用户A",
                content = "这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看",
                likeCount = "4987",
                dateText = "12-12",
                replyText = "回复",
                expandText = "展开更多80条",
            ),
            CommentEditorItem(
                id = "comment_2",
                avatarType = CommentAvatarType.Secondary,
                userName = "示例用户B",
                content = "平凡一生，看似简单却那么难。",
                likeCount = "4987",
                dateText = "12-12",
                replyText = "回复",
                expandText = "展开更多80条",
            ),
        ),
    )
}
