/*
 * Single suspending contract the view model calls to load swipe-screen content, returning success
 * or error as AppResult.
 */
package bralatix.shequ.feature.theater.swipe.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.swipe.domain.model.TheaterSwipeInteractionContent

interface TheaterSwipeInteractionRepository {
    suspend fun fetchContent(): AppResult<TheaterSwipeInteractionContent>
}
