/*
 * Immutable speed panel data; options keep display order and carry their own selection flags.
 */
package bralatix.shequ.feature.home.swipe.domain.model

data class PlaybackSpeedContent(
    val episodeLabel: String,
    val speedLabel: String,
    val panelTitle: String,
    val options: List<PlaybackSpeedOption>,
)
