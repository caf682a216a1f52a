/*
 * Contract for suspending loads of the expanded home recommendation, with the outcome wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

interface HomeRecommendationExpandedRepository {
    suspend fun fetchContent(): AppResult<HomeRecommendationContent>
}
