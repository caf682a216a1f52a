/*
 * Holds one composable lambda that draws CommentEditorScreen from a fixed, hard-coded state:
 * loading is off, and the content has a count line, an empty hint, a submit label and two comment
 * items. Every callback passed in is an empty lambda, so report, close and send taps change
 * nothing and no state flows back out.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

/**
 * As a Kotlin object, this creates the lambda below once and returns the same instance on every
 * access.
 */
object `ComposableSingletons$CommentEditorScreenKt` {
    /**
     * The two items have distinct ids, comment_1 and comment_2, and differ in avatar type (Primary
     * and Secondary) and in text.
     */
    internal val previewContent: @Composable () -> Unit = {
        CommentEditorScreen(
            uiState = CommentEditorUiState(
                isLoading = false,
                content = CommentEditorContent(
                    countText = "3749 条评论",
                    emptyHint = "有趣评论千千万，不如你也来一条?",
                    submitText = "发表",
                    items = listOf(
                        CommentEditorItem(
                            id = "comment_1",
                            avatarType = CommentAvatarType.Primary,
                            nickname = "示例用户A",
                            content = "这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看",
                            goodAmountText = "4987",
                            timeText = "12-12",
                            replyButtonText = "回复",
                            actionText = "展开更多80条",
                        ),
                        CommentEditorItem(
                            id = "comment_2",
                            avatarType = CommentAvatarType.Secondary,
                            nickname = "示例用户B",
                            content = "平凡一生，看似简单却那么难。",
                            goodAmountText = "4987",
                            timeText = "12-12",
                            replyButtonText = "回复",
                            actionText = "展开更多80条",
                        ),
                    ),
                ),
            ),
            onReportClick = {},
            onCloseClick = {},
            onSendClick = {},
        )
    }
}
