/*
 * Abstracts where share-sheet content comes from, reporting success or failure through AppResult.
 */
package bralatix.shequ.feature.home.share.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.share.domain.model.ShareSheetContent

interface ShareSheetRepository {
    suspend fun fetchContent(): AppResult<ShareSheetContent>
}
