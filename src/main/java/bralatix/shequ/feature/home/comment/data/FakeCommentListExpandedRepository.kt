/*
 * Supplies a fixed CommentListExpandedContent: one parent comment opened up with its replies, so
 * the expanded thread view can be built without a backend. CommentListExpandedModule binds it as
 * the CommentListExpandedRepository. Each call builds and returns a fresh Success with the same
 * parent, the same three replies and the same labels, and there is no failure path.
 */
package bralatix.shequ.feature.home.comment.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import bralatix.shequ.feature.home.comment.domain.model.CommentListExpandedContent
import javax.inject.Inject

class FakeCommentListExpandedRepository @Inject constructor() : CommentListExpandedRepository {
    override suspend fun fetchContent(): AppResult<CommentListExpandedContent> {
        return AppResult.Success(
            CommentListExpandedContent(
                commentCountText = "3749 条评论",
                placeholderText = "有趣评论千千万，不如你也来一条?",
                actionText = "评论",
                collapseText = "收起",
                parentComment = CommentEditorItem(
                    id = "expanded_parent",
                    avatarType = CommentAvatarType.Primary,
                    userName = "这个大佬画风不对00",
                    content = "这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看",
                    likeCount = "4987",
                    dateText = "12-12",
                    replyText = "回复",
                    expandText = "",
                ),
                replies = listOf(
                    CommentEditorItem(
                        id = "expanded_reply_1",
                        avatarType = CommentAvatarType.Reply,
                        userName = "kiwi(猕猴桃)",
                        content = "哈哈哈男主演这种喜剧的真的好有天赋",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "",
                        useFilledLikeIcon = true,
                    ),
                    CommentEditorItem(
                        id = "expanded_reply_2",
                        avatarType = CommentAvatarType.Reply,
                        userName = "kiwi(猕猴桃)",
                        content = "哈哈哈男主演这种喜剧的真的好有天赋",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "",
                        useFilledLikeIcon = true,
                    ),
                    CommentEditorItem(
                        id = "expanded_reply_3",
                        avatarType = CommentAvatarType.Reply,
                        userName = "kiwi(猕猴桃)",
                        content = "哈哈哈男主演这种喜剧的真的好有天赋",
                        likeCount = "4987",
                        dateText = "12-12",
                        replyText = "回复",
                        expandText = "",
                        useFilledLikeIcon = true,
                    ),
                ),
            ),
        )
    }
}
