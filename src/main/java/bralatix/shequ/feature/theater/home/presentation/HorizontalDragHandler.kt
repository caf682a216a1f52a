/*
 * Turns a finished horizontal drag on the theater home screen into a tab change or a request to
 * open the filter. Drag distance accumulates while the pointer moves, and the decision is made
 * only when the drag ends. Only the uiState given at construction is read, so a changed state
 * needs a new handler instance.
 */
package bralatix.shequ.feature.theater.home.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

internal class HorizontalDragHandler(
    private val uiState: TheaterHomeUiState,
    private val swipeThresholdPx: Float,
    private val onOpenFilter: () -> Unit,
    private val onCategorySelected: (String?) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The total is reset on cancel and after each end, so every gesture is measured from zero.
        var dragTotal = 0f
        detectHorizontalDragGestures(
                onHorizontalDrag = { change, dragAmount ->
                    change.consume()
                    dragTotal += dragAmount
                },
                onDragCancel = { dragTotal = 0f },
                onDragEnd = {
                    val content = uiState.content
                    if (content != null && abs(dragTotal) >= swipeThresholdPx) {
                        // A selectedTabId that matches no tab falls back to index 0. For example,
                        // ids [null, "都市", "悬疑"] with "悬疑" selected give 2.
                        val currentIndex =
                                content.tabs
                                        .indexOfFirst { it.id == content.selectedTabId }
                                        .takeIf { it >= 0 }
                                        ?: 0
                        // Swiping right on the first tab opens the filter; otherwise swipes move between tabs.
                        if (dragTotal > 0f && currentIndex == 0) {
                            onOpenFilter()
                        } else {
                            // A negative total (leftward movement) advances. For example, at index
                            // 2 of 4 tabs, a left swipe gives 3 and a right swipe gives 1. At
                            // either end the clamp keeps the current index.
                            val nextIndex =
                                    if (dragTotal < 0f) {
                                        (currentIndex + 1).coerceAtMost(content.tabs.lastIndex)
                                    } else {
                                        (currentIndex - 1).coerceAtLeast(0)
                                    }
                            // When tabs is empty, lastIndex is -1, so a left swipe yields -1 and
                            // nothing fires. A right swipe still opens the filter.
                            if (nextIndex != currentIndex && nextIndex in content.tabs.indices) {
                                onCategorySelected(content.tabs[nextIndex].id)
                            }
                        }
                    }
                    dragTotal = 0f
                }
        )
    }
}
