/*
 * Bundles the data for one drama's episode selection: display texts, summary, an optional cover
 * image, the current episode, ranges and grid items.
 */
package bralatix.shequ.feature.home.episode.domain.model

data class EpisodeSelectionContent(
    val dramaId: Long,
    val title: String,
    val totalEpisodesText: String,
    val joinPlaylistText: String,
    val introTabText: String,
    val episodeTabText: String,
    val summary: String,
    val coverImage: String?,
    val currentEpisode: Int,
    val ranges: List<EpisodeRange>,
    val episodes: List<EpisodeGridItem>,
)
