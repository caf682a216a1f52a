/*
 * Ignores gestures that start too low in the area, sums the tracked pointer's movement until
 * release, and reports a swipe only when horizontal travel is long enough and clearly exceeds
 * vertical travel.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

// Tracks one gesture and reports a mostly horizontal swipe; onSwipe gets true for a leftward swipe.
private suspend fun AwaitPointerEventScope.detectHorizontalChannelSwipe(
    maxStartYFraction: Float,
    blockedBottomAreaPx: Float,
    swipeThresholdPx: Float,
    onSwipe: (Boolean) -> Unit,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // A fraction outside 0..1 turns this check off; with 0.5 on a 1000px-tall area, touches below
    // y=500 are ignored.
    if (maxStartYFraction in 0f..1f && down.position.y > size.height * maxStartYFraction) return
    if (blockedBottomAreaPx > 0f && down.position.y >= size.height - blockedBottomAreaPx) return
    var totalX = 0f
    var totalY = 0f
    var drag = true
    var pointerId = down.id
    while (drag) {
        val event = awaitPointerEvent()
        // If the tracked pointer is gone, any other pointer is followed instead, and the loop ends
        // if the event has no changes.
        val change = event.changes.firstOrNull { it.id == pointerId } ?: event.changes.firstOrNull() ?: break
        totalX += change.positionChange().x
        totalY += change.positionChange().y
        pointerId = change.id
        drag = change.pressed
    }
    if (abs(totalX) < swipeThresholdPx) return
    // With 100px across and 90px down, 100 <= 108, so the swipe is rejected.
    if (abs(totalX) <= abs(totalY) * 1.2f) return
    onSwipe(totalX < 0f)
}
