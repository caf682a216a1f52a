/*
 * Suspending source of add-to-favorites content, wrapped in AppResult so callers branch on success
 * or error.
 */
package bralatix.shequ.feature.home.favorite.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.favorite.domain.model.AddToFavoritesContent

interface AddToFavoritesRepository {
    suspend fun fetchContent(): AppResult<AddToFavoritesContent>
}
