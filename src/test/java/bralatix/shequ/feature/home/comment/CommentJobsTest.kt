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
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// No screen of the NavHost leads to these routes yet, so they are shown on their own with the
// repositories the app binds.
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val rule = createComposeRule()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun commentSheetShowsTheCountAndTheFirstThreeCommentsAndGoesBack() {
        var backs = 0
        val viewModel = CommentListCollapsedViewModel(FakeCommentEditorRepository())
        rule.setContent {
            HappyCommunityTheme { CommentListCollapsedRoute(viewModel = viewModel, onNavigateBack = { backs++ }) }
        }
        waitForText("3749 条评论")
        rule.onNodeWithText("这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看").assertExists()
        rule.onAllNodesWithText("平凡一生，看似简单却那么难。").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        rule.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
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
