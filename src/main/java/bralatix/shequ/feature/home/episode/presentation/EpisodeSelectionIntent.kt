/*
 * Lists the user actions the episode selection screen can send: choosing a tab, a range by index
 * or an episode by number, and joining the playlist.
 */
package bralatix.shequ.feature.home.episode.presentation

sealed interface EpisodeSelectionIntent {
    data class SelectTab(val tab: EpisodeSelectionTab) : EpisodeSelectionIntent

    data class SelectRange(val index: Int) : EpisodeSelectionIntent

    data class SelectEpisode(val episode: Int) : EpisodeSelectionIntent

    data object JoinPlaylist : EpisodeSelectionIntent
}
