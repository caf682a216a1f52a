/*
 * Contract for loading an expanded comment thread, returned as one AppResult-wrapped content
 * value.
 */
package bralatix.shequ.feature.home.comment.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.domain.model.CommentListExpandedContent

interface CommentListExpandedRepository {
    suspend fun fetchContent(): AppResult<CommentListExpandedContent>
}
