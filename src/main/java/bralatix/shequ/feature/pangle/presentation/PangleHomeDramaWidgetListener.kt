/*
 * Maps the home feed player's callbacks to drama info, episode, progress and completion callbacks.
 * Raw duration and latest position are Ref holders shared with the caller. Play events update the
 * duration, position ticks record the position and derive progress, and end events report
 * completion. A missing index always falls back to episode 1.
 */
package bralatix.shequ.feature.pangle.presentation

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import bralatix.shequ.core.pangle.PangleDramaOverlayInfo
import kotlin.jvm.internal.Ref

internal class PangleHomeDramaWidgetListener(
    private val rawDuration: Ref.LongRef,
    private val onDramaChanged: (PangleDramaOverlayInfo) -> Unit,
    private val onEpisodeChanged: (Int) -> Unit,
    private val onProgressChanged: (Float) -> Unit,
    private val latestPosition: Ref.LongRef,
    private val onEpisodeCompleted: (Int) -> Unit
) : IDJXDrawListener() {
    /**
     * Duration keys are tried in order, keeping the old value if none match; drama info is sent
     * only when the data is non-null and converts.
     */
    override fun onDJXVideoPlay(data: Map<String, Any>?) {
        rawDuration.element = data.longValue("video_duration")
            ?: data.longValue("duration")
            ?: data.longValue("total_duration")
            ?: rawDuration.element
        data?.toPangleDramaOverlayInfo()?.let(onDramaChanged)
        // A missing or non-positive index becomes episode 1, so index 0 reports 1.
        val currentEpisode = (data.intValue("index") ?: 1).coerceAtLeast(1)
        onEpisodeChanged(currentEpisode)
        onProgressChanged(0f)
    }

    /**
     * The position is stored even when the total is not positive, so the ref stays current while
     * progress is skipped.
     */
    override fun onDurationChange(current: Long) {
        latestPosition.element = current.coerceAtLeast(0L)
        val total = resolveDramaDurationMs(
            rawDuration = rawDuration.element,
            currentPosition = latestPosition.element
        )
        if (total > 0L) {
            onProgressChanged((latestPosition.element.toFloat() / total).coerceIn(0f, 1f))
        }
    }

    /**
     * End events send no progress value, while play resets it to 0.
     */
    override fun onDJXVideoOver(data: Map<String, Any>?) {
        val currentEpisode = (data.intValue("index") ?: 1).coerceAtLeast(1)
        data?.toPangleDramaOverlayInfo()?.let(onDramaChanged)
        onEpisodeChanged(currentEpisode)
        onEpisodeCompleted(currentEpisode)
    }

    override fun onDJXVideoCompletion(data: Map<String, Any>?) {
        val currentEpisode = (data.intValue("index") ?: 1).coerceAtLeast(1)
        data?.toPangleDramaOverlayInfo()?.let(onDramaChanged)
        onEpisodeChanged(currentEpisode)
        onEpisodeCompleted(currentEpisode)
    }
}
