/*
 * Turns the drama player's page, play, position and end callbacks into episode number, progress
 * fraction and completion callbacks. The episode and raw duration live in Ref holders passed in by
 * the caller, so the caller sees every update. Page and play events refresh both values, position
 * ticks only read them, and end events mark the episode finished at progress 1.
 */
package bralatix.shequ.feature.pangle.presentation

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import kotlin.jvm.internal.Ref

internal class PangleDramaDetailListener(
    private val currentEpisode: Ref.IntRef,
    private val rawDuration: Ref.LongRef,
    private val onEpisodeChanged: (Int) -> Unit,
    private val onEpisodeProgressChanged: (Int, Float) -> Unit,
    private val onEpisodeCompleted: (Int) -> Unit
) : IDJXDramaListener() {
    /**
     * An index from the data is used unchanged, and only the position fallback is clamped. So
     * position 0 gives episode 1, and position -1 also gives 1.
     */
    override fun onDJXPageChange(position: Int, data: Map<String, Any>?) {
        // Episodes are 1-based, the page position is 0-based.
        currentEpisode.element = data.intValue("index")
            ?: (position + 1).coerceAtLeast(1)
        // The duration keys are tried in this order, and if none yields a value the stored
        // duration is kept.
        rawDuration.element = data.longValue("video_duration")
            ?: data.longValue("duration")
            ?: data.longValue("total_duration")
            ?: rawDuration.element
        onEpisodeChanged(currentEpisode.element)
        onEpisodeProgressChanged(currentEpisode.element, 0f)
    }

    override fun onDJXVideoPlay(data: Map<String, Any>?) {
        rawDuration.element = data.longValue("video_duration")
            ?: data.longValue("duration")
            ?: data.longValue("total_duration")
            ?: rawDuration.element
        currentEpisode.element = data.intValue("index") ?: currentEpisode.element
        onEpisodeChanged(currentEpisode.element)
        onEpisodeProgressChanged(currentEpisode.element, 0f)
    }

    /**
     * A negative position counts as 0, and a tick is dropped when the total is not positive, which
     * avoids dividing by zero. Example: 30000 of 120000 gives 0.25, and any overshoot clamps to 1.
     */
    override fun onDurationChange(current: Long) {
        val normalizedPosition = current.coerceAtLeast(0L)
        val totalDuration = resolveDramaDurationMs(
            rawDuration = rawDuration.element,
            currentPosition = normalizedPosition
        )
        if (totalDuration > 0L) {
            onEpisodeProgressChanged(
                currentEpisode.element,
                (normalizedPosition.toFloat() / totalDuration).coerceIn(0f, 1f)
            )
        }
    }

    /**
     * Same steps as onDJXVideoCompletion: the index is clamped to at least 1, and progress is
     * forced to 1 before the completion callback.
     */
    override fun onDJXVideoOver(data: Map<String, Any>?) {
        currentEpisode.element = (data.intValue("index") ?: currentEpisode.element).coerceAtLeast(1)
        onEpisodeChanged(currentEpisode.element)
        onEpisodeProgressChanged(currentEpisode.element, 1f)
        onEpisodeCompleted(currentEpisode.element)
    }

    override fun onDJXVideoCompletion(data: Map<String, Any>?) {
        currentEpisode.element = (data.intValue("index") ?: currentEpisode.element).coerceAtLeast(1)
        onEpisodeChanged(currentEpisode.element)
        onEpisodeProgressChanged(currentEpisode.element, 1f)
        onEpisodeCompleted(currentEpisode.element)
    }
}
