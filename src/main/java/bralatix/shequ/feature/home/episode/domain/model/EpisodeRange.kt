/*
 * Pairs a display label with the start and end bounds of an episode span.
 */
package bralatix.shequ.feature.home.episode.domain.model

data class EpisodeRange(
    val label: String,
    val start: Int,
    val end: Int,
)
