/*
 * Supplies a hard-coded PlaybackSpeedContent inside AppResult.Success, with no I/O or failure
 * path; Hilt creates it through the injectable constructor, and PlaybackSpeedModule binds it as
 * the shared PlaybackSpeedRepository.
 */
package bralatix.shequ.feature.home.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedContent
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedOption
import javax.inject.Inject

class FakePlaybackSpeedRepository @Inject constructor() : PlaybackSpeedRepository {
    override suspend fun fetchContent(): AppResult<PlaybackSpeedContent> {
        return AppResult.Success(
            PlaybackSpeedContent(
                episodeLabel = "第2集",
                speedLabel = "倍速",
                panelTitle = "倍速",
                options = listOf(
                    PlaybackSpeedOption("3.0x", isSelected = false),
                    PlaybackSpeedOption("2.0x", isSelected = false),
                    PlaybackSpeedOption("1.5x", isSelected = false),
                    PlaybackSpeedOption("1.25x", isSelected = false),
                    PlaybackSpeedOption("1.0x（默认）", isSelected = true),
                    PlaybackSpeedOption("0.75x", isSelected = false),
                )
            )
        )
    }
}
