/*
 * Holds the episode selection screen state. The defaults describe a loading screen with no content
 * yet, on the episodes tab, with the first range and episode 1 selected.
 */
package bralatix.shequ.feature.home.episode.presentation

import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent

data class EpisodeSelectionUiState(
    val isLoading: Boolean = true,
    val content: EpisodeSelectionContent? = null,
    val selectedTab: EpisodeSelectionTab = EpisodeSelectionTab.EPISODES,
    val selectedRangeIndex: Int = 0,
    val selectedEpisode: Int = 1,
)
