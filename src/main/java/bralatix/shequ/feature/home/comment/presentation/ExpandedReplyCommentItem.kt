/*
 * Binds a reply list and fixed scale factors so a lazy list can call one object per index to draw
 * each reply.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

// Renders the reply at the given list index with the sheet's scale factors.
class ExpandedReplyCommentItem(
    private val items: List<CommentEditorItem>,
    private val scaleX: Float,
    private val scaleY: Float,
    private val textScale: Float,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, because an out-of-range index throws.
        val reply = items[index]
        ExpandedReplyComment(
            item = reply,
            scaleX = scaleX,
            scaleY = scaleY,
            scale = textScale,
        )
    }
}
