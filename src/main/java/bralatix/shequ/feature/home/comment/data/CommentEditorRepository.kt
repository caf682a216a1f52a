/*
 * Contract for loading the comment editor's content as one AppResult-wrapped value.
 */
package bralatix.shequ.feature.home.comment.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent

interface CommentEditorRepository {
    suspend fun fetchContent(): AppResult<CommentEditorContent>
}
