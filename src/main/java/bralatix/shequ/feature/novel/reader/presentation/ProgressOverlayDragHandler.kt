/*
 * Turns horizontal drags on the progress track into chapter choices. Each move maps the pointer's
 * x position to a fraction of the track width and reports that chapter as selected. Releasing the
 * drag opens whichever chapter currentSelectedChapter holds at that moment.
 */
package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Callbacks and the selection arrive as State and are read via .value at event time. The running
 * gesture loop therefore uses their latest values.
 */
internal class ProgressOverlayDragHandler(
    private val onChapterOpened: State<(Int) -> Unit>,
    private val currentSelectedChapter: State<Int>,
    private val totalChapters: Int,
    private val trackWidthPx: MutableFloatState,
    private val onChapterSelected: State<(Int) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = {
                onChapterOpened.value(currentSelectedChapter.value)
            },
            onHorizontalDrag = { change, _ ->
                change.consume()
                val fraction = (change.position.x / trackWidthPx.floatValue).coerceIn(0f, 1f)
                onChapterSelected.value(fractionToChapter(fraction, totalChapters))
            },
        )
    }
}
