/*
 * Renders one lazy-list row by casting the item at the given index to CommentEditorItem and
 * drawing it as a collapsed comment with the stored scales.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem

private class CommentCollapsedSheetItemContent(
    private val items: List<Any?>,
    private val scaleX: Float,
    private val scaleY: Float,
    private val textScale: Float,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = items[index] as CommentEditorItem
        CollapsedCommentItem(
            item = item,
            widthScale = scaleX,
            heightScale = scaleY,
            minScale = textScale,
        )
    }
}
