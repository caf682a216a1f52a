package bralatix.shequ.feature.home.comment.presentation

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.comment.data.FakeCommentEditorRepository
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import kotlinx.coroutines.runBlocking

/**
 * Fixed, fully loaded sample content for the editor preview: the fake repository's content.
 */
internal object CommentEditorContentStore {
    val content: CommentEditorContent =
        (runBlocking { FakeCommentEditorRepository().fetchContent() } as AppResult.Success).data
}
