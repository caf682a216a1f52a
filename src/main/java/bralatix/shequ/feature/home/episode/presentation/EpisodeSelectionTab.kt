/*
 * Names the two tabs of the episode selection screen: the introduction and the episode grid.
 */
package bralatix.shequ.feature.home.episode.presentation

enum class EpisodeSelectionTab {
    INTRO,
    EPISODES,
}
