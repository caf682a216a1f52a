/*
 * Contract for loading ranking content, which reports failure as an AppResult rather than by
 * throwing.
 */
package bralatix.shequ.feature.theater.ranking.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent

interface TheaterRankingRepository {
    suspend fun fetchContent(): AppResult<TheaterRankingContent>
}
