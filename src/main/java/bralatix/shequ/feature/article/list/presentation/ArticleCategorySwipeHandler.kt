/*
 * Turns a finished horizontal drag into selecting the category next to the selected one. Drag
 * deltas are summed while the gesture runs. Only when the drag ends is the sum checked against the
 * pixel threshold, and the chosen label is then reported through the callback. The sum is reset on
 * both end and cancel, so each gesture starts from zero.
 */
package bralatix.shequ.feature.article.list.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import kotlin.math.abs

// A horizontal swipe past the threshold selects the neighbouring category.
internal class ArticleCategorySwipeHandler(
    private val content: ArticleListContent,
    private val swipeThresholdPx: Float,
    private val onChannelSelected: (String) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // This local is captured by all three callbacks, so it carries the running total across
        // the events of one gesture.
        var totalDrag = 0f
        detectHorizontalDragGestures(
            onDragEnd = {
                val currentIndex = content.categories.indexOfFirst { it.isSelected }
                if (currentIndex != -1 && abs(totalDrag) >= swipeThresholdPx) {
                    // A negative total (finger moved left) moves to the next category, and a
                    // positive total moves to the previous one. Example: with three categories,
                    // selected index 1, a threshold of 100 and a total of -120, the target is
                    // index 2.
                    val targetIndex = if (totalDrag < 0) {
                        (currentIndex + 1).coerceAtMost(content.categories.lastIndex)
                    } else {
                        (currentIndex - 1).coerceAtLeast(0)
                    }
                    // Clamping keeps the index unchanged at the first or last category, so no
                    // callback fires there. If no category is selected, nothing is chosen.
                    if (targetIndex != currentIndex) {
                        onChannelSelected(content.categories[targetIndex].label)
                    }
                }
                totalDrag = 0f
            },
            onDragCancel = { totalDrag = 0f },
            onHorizontalDrag = { _, dragAmount ->
                totalDrag += dragAmount
            }
        )
    }
}
