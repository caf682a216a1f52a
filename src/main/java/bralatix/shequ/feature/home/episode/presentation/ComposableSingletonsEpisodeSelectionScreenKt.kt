/*
 * Renders EpisodeSelectionScreen with fixed sample data and no-op callbacks, so the screen can be
 * shown without a view model or loaded content. The sample state is not loading and opens on the
 * episodes tab with the first range and episode 1 selected.
 */
package bralatix.shequ.feature.home.episode.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.episode.domain.model.EpisodeGridItem
import bralatix.shequ.feature.home.episode.domain.model.EpisodeRange
import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent

internal object ComposableSingletonsEpisodeSelectionScreenKt {
    /**
     * Episodes 1 to 30 are built with isLocked set to episode > 3, so only episodes 1, 2 and 3
     * show as unlocked; the two ranges cover 1-50 and 51-80.
     */
    internal val previewContent: @Composable () -> Unit = {
        val ranges = listOf(
            EpisodeRange(label = "1-50", start = 1, end = 50),
            EpisodeRange(label = "51-80", start = 51, end = 80)
        )
        val episodes = (1..30).map { episode ->
            EpisodeGridItem(index = episode, isLocked = episode > 3)
        }
        val content = EpisodeSelectionContent(
            1L,
            "荆棘与旧月光",
            "共80集",
            "加入片单",
            "简介",
            "选集",
            "这是完整简介内容。",
            null,
            1,
            ranges,
            episodes
        )
        EpisodeSelectionScreen(
            uiState = EpisodeSelectionUiState(
                isLoading = false,
                content = content,
                selectedTab = EpisodeSelectionTab.EPISODES,
                selectedRangeIndex = 0,
                selectedEpisode = 1
            ),
            onSelectTab = {},
            onSelectRange = {},
            onSelectEpisode = {},
            onJoinPlaylist = {}
        )
    }
}
