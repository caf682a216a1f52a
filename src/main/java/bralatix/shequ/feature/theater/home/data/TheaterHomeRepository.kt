/*
 * Loads theater home content for an optional category, reporting success or failure as an
 * AppResult.
 */
package bralatix.shequ.feature.theater.home.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent

interface TheaterHomeRepository {
    suspend fun fetchContent(categoryId: String? = null): AppResult<TheaterHomeContent>
}
