/*
 * Suspending home recommendation contract returning AppResult, with the same signature as the
 * expanded contract.
 */
package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

interface HomeRecommendationRepository {
    suspend fun fetchContent(): AppResult<HomeRecommendationContent>
}
