/*
 * Suspend contract shared by the fake and remote sources, returning the whole page wrapped in
 * AppResult.
 */
package bralatix.shequ.feature.theater.newreleases.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent

interface TheaterNewReleasesRepository {
    suspend fun fetchContent(): AppResult<TheaterNewReleasesContent>
}
