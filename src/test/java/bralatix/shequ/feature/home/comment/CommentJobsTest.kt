package bralatix.shequ.feature.home.comment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.comment.data.FakeCommentEditorRepository
import bralatix.shequ.feature.home.comment.data.FakeCommentListExpandedRepository
import bralatix.shequ.feature.home.comment.presentation.CommentEditorRoute
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// No screen of the NavHost leads to the comment thread or the editor (the comment sheet, reached
// from the expanded card, is tested in HomeFromStartTest), so they are shown on their own with the
// repositories the app binds.
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun commentThreadShowsTheParentAndItsRepliesAndGoesBack() {
        var backs = 0
        val viewModel = CommentListExpandedViewModel(FakeCommentListExpandedRepository())
        rule.setContent {
            HappyCommunityTheme { CommentListExpandedRoute(viewModel = viewModel, onNavigateBack = { backs++ }) }
        }
        waitForText("这个大佬画风不对00")
        rule.onAllNodesWithText("kiwi(猕猴桃)").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        rule.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun publishingPutsTheCommentFirstAndClearsTheDraft() {
        val viewModel = CommentEditorViewModel(FakeCommentEditorRepository())
        rule.setContent {
            HappyCommunityTheme { CommentEditorRoute(viewModel = viewModel, onNavigateBack = {}) }
        }
        waitForText("发表")
        rule.onNode(hasSetTextAction()).performTextInput("好看")
        assertEquals("好看", viewModel.uiState.value.draftText)
        rule.onNodeWithText("发表").performClick()
        rule.waitForIdle()
        assertEquals("好看", viewModel.uiState.value.content!!.comments.first().content)
        assertEquals("", viewModel.uiState.value.draftText)
    }

    @Test
    fun aBlankDraftIsNotPosted() {
        val viewModel = CommentEditorViewModel(FakeCommentEditorRepository())
        rule.setContent {
            HappyCommunityTheme { CommentEditorRoute(viewModel = viewModel, onNavigateBack = {}) }
        }
        waitForText("发表")
        val before = viewModel.uiState.value.content!!.comments
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNodeWithText("发表").performClick()
        rule.waitForIdle()
        assertEquals(before, viewModel.uiState.value.content!!.comments)
        assertEquals("   ", viewModel.uiState.value.draftText)
    }
}
