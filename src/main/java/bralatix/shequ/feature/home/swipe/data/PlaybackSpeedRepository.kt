/*
 * Contract for loading PlaybackSpeedContent; callers must call it from a coroutine and handle
 * either AppResult outcome.
 */
package bralatix.shequ.feature.home.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedContent

interface PlaybackSpeedRepository {
    suspend fun fetchContent(): AppResult<PlaybackSpeedContent>
}
