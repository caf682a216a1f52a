/*
 * Selected drama id with the episode to start from, defaulting to the first.
 */
package bralatix.shequ.core.content

data class SelectedDramaContent(
    val dramaId: Long,
    val startEpisode: Int = 1
)
