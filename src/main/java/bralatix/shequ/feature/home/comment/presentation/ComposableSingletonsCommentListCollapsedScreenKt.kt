/*
 * Holds one composable lambda that draws CommentListCollapsedScreen from fixed data with loading
 * switched off. The state reuses the editor's CommentEditorContent type, so the collapsed list and
 * the editor share one content shape: count text, empty hint, submit label and items. The only
 * callback, onItemClick, is an empty lambda, so clicking an item has no effect.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

/**
 * The object keeps its lambda as a single instance, initialised once when the object is first
 * accessed.
 */
object `ComposableSingletons$CommentListCollapsedScreenKt` {
    /**
     * Three items are passed, one more than the editor sample. comment_2 and comment_3 have the
     * same nickname, text, counts and Secondary avatar and differ only in id, while comment_1 uses
     * the Primary avatar.
     */
    internal val previewContent: @Composable () -> Unit = {
        CommentListCollapsedScreen(
            uiState = CommentListCollapsedUiState(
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
                        CommentEditorItem(
                            id = "comment_3",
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
            onItemClick = {},
        )
    }
}
