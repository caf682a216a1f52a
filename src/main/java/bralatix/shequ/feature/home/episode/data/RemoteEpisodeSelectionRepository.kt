/*
 * Builds the episode selection screen's content from the short-drama SDK service and from watch
 * progress saved on the device. fetchContent waits for the SDK service and picks the drama held in
 * SelectedContentStore, or else the first recommended drama. It then asks for that drama's episode
 * statuses and pairs each episode with its stored progress and completion flag. Blank or missing
 * text fields fall back to fixed defaults, and buildEpisodeRanges splits the total into blocks of
 * 50 for the range tabs. Every failure except cancellation is returned as AppResult.Error rather
 * than thrown.
 */
package bralatix.shequ.feature.home.episode.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitDrama
import bralatix.shequ.core.pangle.awaitEpisodeStatuses
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.home.episode.domain.model.EpisodeGridItem
import bralatix.shequ.feature.home.episode.domain.model.EpisodeRange
import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class RemoteEpisodeSelectionRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) : EpisodeSelectionRepository {

    override suspend fun fetchContent(): AppResult<EpisodeSelectionContent> {
        return try {
            // A failed wait for the service is rethrown with its cause's message, so the generic
            // catch below turns it into an Error result.
            val service = PangleSdkManager.awaitDramaService()
                .getOrElse { throw IllegalStateException("短剧 SDK 尚未就绪: ${it.message}") }
            // The selection is read once; both the drama lookup and the currentEpisode fallback
            // use this same snapshot.
            val selected = SelectedContentStore.selectedDrama.value
            // With no selection, or when the lookup gives null, the first item of a one-item
            // recommendation page is used. An empty page throws and ends as an Error.
            val dramaInfo = selected?.let { content ->
                service.awaitDrama(content.dramaId)
            } ?: service.awaitRecommendedDramas(page = 1, pageSize = 1).firstOrNull()
            ?: throw IllegalStateException("暂无推荐短剧")

            // A total of zero or less is raised to 1, so neither the generated grid nor the range
            // list can be empty. For example, a total of 0 gives one episode and the single range
            // "1-1".
            val totalEpisodes = dramaInfo.total.takeIf { it > 0 } ?: 1
            // freeSet is clamped the same way before it is passed to the status request as the
            // free episode count.
            val freeEpisodes = dramaInfo.freeSet.takeIf { it > 0 } ?: 1
            // When the SDK returns statuses, the grid follows them; totalEpisodes only drives the
            // fallback grid, the totals text and the ranges.
            val statuses = service.awaitEpisodeStatuses(dramaInfo.id, freeEpisodes)
            // When statuses exist, the items are sorted by index; otherwise episodes 1 to
            // totalEpisodes are generated. In both cases every item is unlocked, and progress and
            // completion are looked up per drama id and episode number.
            val episodes = if (statuses.isNotEmpty()) {
                statuses
                    .sortedBy { it.index }
                    .map { status ->
                        EpisodeGridItem(
                            index = status.index,
                            isLocked = false,
                            progressFraction = DramaEpisodeProgressStore.getProgress(
                                context = context,
                                dramaId = dramaInfo.id,
                                episode = status.index,
                            ),
                            isCompleted = DramaEpisodeProgressStore.isCompleted(
                                context = context,
                                dramaId = dramaInfo.id,
                                episode = status.index,
                            ),
                        )
                    }
            } else {
                (1..totalEpisodes).map { episodeNumber ->
                    EpisodeGridItem(
                        index = episodeNumber,
                        isLocked = false,
                        progressFraction = DramaEpisodeProgressStore.getProgress(
                            context = context,
                            dramaId = dramaInfo.id,
                            episode = episodeNumber,
                        ),
                        isCompleted = DramaEpisodeProgressStore.isCompleted(
                            context = context,
                            dramaId = dramaInfo.id,
                            episode = episodeNumber,
                        ),
                    )
                }
            }

            // currentEpisode takes the drama's positive index, else the selected content's
            // start episode, else 1.
            AppResult.Success(
                EpisodeSelectionContent(
                    dramaId = dramaInfo.id,
                    title = (dramaInfo.title ?: "").ifBlank { "未命名短剧" },
                    totalEpisodesText = "共${totalEpisodes}集",
                    joinPlaylistText = "加入片单",
                    introTabText = "简介",
                    episodeTabText = "选集",
                    summary = (dramaInfo.desc ?: "").ifBlank { "精彩剧情持续更新中" },
                    coverImage = dramaInfo.coverImage?.ifBlank { null },
                    currentEpisode = dramaInfo.index.takeIf { it > 0 }
                        ?: selected?.startEpisode
                        ?: 1,
                    ranges = buildEpisodeRanges(totalEpisodes),
                    episodes = episodes,
                ),
            )
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown before the Throwable catch so that a cancelled coroutine
            // does not turn into an Error result.
            throw cancellation
        } catch (error: Throwable) {
            // Any other failure becomes an Error, with a default message when the throwable has none.
            AppResult.Error(error.message ?: "首页选集加载失败", error)
        }
    }

    /**
     * Splits 1..totalEpisodes into back-to-back blocks of at most 50 episodes. A total below 1
     * yields an empty list, which fetchContent avoids by clamping the total first.
     */
    private fun buildEpisodeRanges(totalEpisodes: Int): List<EpisodeRange> {
        val result = mutableListOf<EpisodeRange>()
        var start = 1
        while (start <= totalEpisodes) {
            // For 80 episodes, the first pass gives 1-50 (1 + 49), and the second gives 51-80,
            // capped by the total.
            val end = minOf(start + 49, totalEpisodes)
            result += EpisodeRange(
                label = "$start-$end",
                start = start,
                end = end,
            )
            // Starting the next block right after end keeps the blocks from overlapping or leaving
            // gaps, and it guarantees the loop stops.
            start = end + 1
        }
        return result
    }
}
