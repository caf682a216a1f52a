/*
 * Supplies a fixed, in-memory CommentEditorContent so that the editor screen can be built without
 * a backend. CommentEditorModule binds it as the CommentEditorRepository. Each call builds and
 * returns a new Success holding the same labels and three comments. It has no failure path and no
 * suspension point, so callers get the result at once.
 */
package bralatix.shequ.feature.home.comment.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import javax.inject.Inject

class FakeCommentEditorRepository @Inject constructor() : CommentEditorRepository {
    override suspend fun fetchContent(): AppResult<CommentEditorContent> {
        // Counts, dates and labels are ready-made display strings; likeCount is text, so it is
        // shown as given rather than computed from a number.
        return AppResult.Success(
            CommentEditorContent(
                commentCountText = "3749 条评论",
                placeholderText = "有趣评论千千万，不如你也来一条?",
                publishText = "发表",
                comments = listOf(
                    CommentEditorItem(
                        id = "comment_1",
                        avatarType = CommentAvatarType.Primary,
                        userName = "这个大佬画风不对00",
                        content = "这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "展开更多80条",
                    ),
                    CommentEditorItem(
                        id = "comment_2",
                        avatarType = CommentAvatarType.Secondary,
                        userName = "爱嗑瓜子的猫",
                        content = "平凡一生，看似简单却那么难。",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "展开更多80条",
                    ),
                    CommentEditorItem(
                        id = "comment_3",
                        avatarType = CommentAvatarType.Secondary,
                        userName = "爱嗑瓜子的猫",
                        content = "平凡一生，看似简单却那么难。",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "展开更多80条",
                    ),
                ),
            ),
        )
    }
}
