/*
 * Holds one composable lambda that draws CommentListExpandedScreen for a single thread from fixed
 * data with loading off. Unlike the other two screens, it takes CommentListExpandedContent, which
 * splits the thread into one parentComment plus a replyItems list. It also adds a collapse label
 * beside the count, hint and submit label. The back callback is an empty lambda, so pressing back
 * changes nothing.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import bralatix.shequ.feature.home.comment.domain.model.CommentListExpandedContent

/**
 * As a Kotlin object, it keeps one lambda instance that is created on first access and reused
 * after that.
 */
object `ComposableSingletons$CommentListExpandedScreenKt` {
    /**
     * Every item here passes an empty actionText, so none carries the 展开更多80条 action text that the
     * collapsed and editor samples use. The three replies use the Reply avatar type and set
     * replyLabel to true, while the parent uses Primary and leaves replyLabel at its default. The
     * replies are expanded_reply_1 to expanded_reply_3 and are otherwise identical.
     */
    internal val previewContent: @Composable () -> Unit = {
        CommentListExpandedScreen(
            uiState = CommentListExpandedUiState(
                isLoading = false,
                content = CommentListExpandedContent(
                    countText = "3749 条评论",
                    emptyHint = "有趣评论千千万，不如你也来一条?",
                    submitText = "评论",
                    collapseText = "收起",
                    parentComment = CommentEditorItem(
                        id = "expanded_parent",
                        avatarType = CommentAvatarType.Primary,
                        nickname = "示例用户A",
                        content = "这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看",
                        goodAmountText = "4987",
                        timeText = "12-12",
                        replyButtonText = "回复",
                        actionText = "",
                    ),
                    replyItems = listOf(
                        CommentEditorItem(
                            id = "expanded_reply_1",
                            avatarType = CommentAvatarType.Reply,
                            nickname = "示例用户C",
                            content = "哈哈哈男主演这种喜剧的真的好有天赋",
                            goodAmountText = "4987",
                            timeText = "12-12",
                            replyButtonText = "回复",
                            actionText = "",
                            replyLabel = true,
                        ),
                        CommentEditorItem(
                            id = "expanded_reply_2",
                            avatarType = CommentAvatarType.Reply,
                            nickname = "示例用户C",
                            content = "哈哈哈男主演这种喜剧的真的好有天赋",
                            goodAmountText = "4987",
                            timeText = "12-12",
                            replyButtonText = "回复",
                            actionText = "",
                            replyLabel = true,
                        ),
                        CommentEditorItem(
                            id = "expanded_reply_3",
                            avatarType = CommentAvatarType.Reply,
                            nickname = "示例用户C",
                            content = "哈哈哈男主演这种喜剧的真的好有天赋",
                            goodAmountText = "4987",
                            timeText = "12-12",
                            replyButtonText = "回复",
                            actionText = "",
                            replyLabel = true,
                        ),
                    ),
                ),
            ),
            onBackClick = {},
        )
    }
}
