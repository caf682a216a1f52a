/*
 * Defines the single suspend call that loads the episode selection screen's content as an
 * AppResult.
 */
package bralatix.shequ.feature.home.episode.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.episode.domain.model.EpisodeSelectionContent

interface EpisodeSelectionRepository {
    suspend fun fetchContent(): AppResult<EpisodeSelectionContent>
}
