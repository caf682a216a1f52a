/*
 * Turns a horizontal swipe into a category tab change. Each drag step is added to one running
 * total. When the drag ends, a total at least swipeThresholdPx in size picks the neighbouring tab
 * in the uiState passed in, and its id goes to onCategorySelected. The total is reset after every
 * end or cancel, so separate gestures never add up.
 */
package bralatix.shequ.feature.novel.list.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

internal class NovelListDragHandler(
    private val uiState: NovelListUiState,
    private val swipeThresholdPx: Float,
    private val onCategorySelected: (Int?) -> Unit
): PointerInputEventHandler {
  override suspend fun PointerInputScope.invoke() {
    var dragTotal = 0f
    detectHorizontalDragGestures(
        onHorizontalDrag = { change, amount ->
          change.consume()
          dragTotal += amount
        },
        onDragEnd = {
          val content = uiState.content
          if (content == null || content.tabs.isEmpty() || abs(dragTotal) < swipeThresholdPx) {
            dragTotal = 0f
            return@detectHorizontalDragGestures
          }
          val current = content.tabs.indexOfFirst { it.id == content.selectedTabId }.takeIf { it >= 0 } ?: 0
          // A leftward swipe moves to the next tab, a rightward swipe to the previous one.
          val target = if (dragTotal < 0f) (current + 1).coerceAtMost(content.tabs.lastIndex) else (current - 1).coerceAtLeast(0)
          if (target != current) {
            onCategorySelected(content.tabs[target].id)
          }
          dragTotal = 0f
        },
        onDragCancel = { dragTotal = 0f },
    )
  }
}
