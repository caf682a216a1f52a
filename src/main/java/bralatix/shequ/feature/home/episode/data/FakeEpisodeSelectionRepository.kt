/*
 * Returns fixed episode selection content for drama id 1 without doing any I/O. The range list
 * covers 80 episodes and the totals text matches that count, but the grid holds only items 1 to
 * 30. Episode 1 is marked finished and episode 2 is partly watched.
 */
package bralatix.shequ.feature.home.episode.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.episode.domain.model.EpisodeGridItem
import bralatix.shequ.feature.home.episode.domain.model.EpisodeRange
import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent
import javax.inject.Inject

class FakeEpisodeSelectionRepository @Inject constructor() : EpisodeSelectionRepository {
    override suspend fun fetchContent(): AppResult<EpisodeSelectionContent> {
        // The ranges are hard-coded to match the 80 episodes in the totals text, not derived from
        // the grid's size.
        val ranges = listOf(
            EpisodeRange(label = "1-50", start = 1, end = 50),
            EpisodeRange(label = "51-80", start = 51, end = 80),
        )

        // Every item is unlocked. Progress is 1 for episode 1, 0.56 for episode 2 and 0 for the
        // rest, and only episode 1 is completed.
        val episodes = (1..30).map { index ->
            EpisodeGridItem(
                index = index,
                isLocked = false,
                progressFraction = when (index) {
                    1 -> 1f
                    2 -> 0.56f
                    else -> 0f
                },
                isCompleted = index == 1,
            )
        }

        // Nothing here can fail, so every call returns Success with a null cover image and episode
        // 1 as the current episode.
        return AppResult.Success(
            EpisodeSelectionContent(
                dramaId = 1L,
                title = "荆棘与旧月光",
                totalEpisodesText = "共80集",
                joinPlaylistText = "加入片单",
                introTabText = "简介",
                episodeTabText = "选集",
                summary = "这是完整简介内容。",
                coverImage = null,
                currentEpisode = 1,
                ranges = ranges,
                episodes = episodes,
            )
        )
    }
}
