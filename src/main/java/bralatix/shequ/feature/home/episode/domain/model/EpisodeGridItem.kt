/*
 * Holds one episode grid cell's index, lock flag and progress, which default to zero progress and
 * not completed.
 */
package bralatix.shequ.feature.home.episode.domain.model

data class EpisodeGridItem(
    val index: Int,
    val isLocked: Boolean,
    val progressFraction: Float = 0f,
    val isCompleted: Boolean = false,
)
