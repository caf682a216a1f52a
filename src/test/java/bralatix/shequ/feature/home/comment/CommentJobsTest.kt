package bralatix.shequ.feature.home.comment

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.hilt.navigation.compose.hiltViewModel
import bralatix.shequ.MainActivity
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.comment.presentation.CommentEditorRoute
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel
import bralatix.shequ.feature.home.comment.presentation.CommentListCollapsedRoute
import bralatix.shequ.feature.home.comment.presentation.CommentListExpandedRoute
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The comment routes are hosted in the app's MainActivity with the view models Hilt gives them,
 * since no screen of the NavHost navigates to them yet.
 */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun commentSheetShowsTheCountAndTheFirstThreeCommentsAndGoesBack() {
        var backs = 0
        rule.activity.setContent {
            HappyCommunityTheme { CommentListCollapsedRoute(viewModel = hiltViewModel(), onNavigateBack = { backs++ }) }
        }
        waitForText("3749 条评论")
        rule.onNodeWithText("这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看").assertExists()
        assertEquals(2, rule.onAllNodesWithText("平凡一生，看似简单却那么难。").fetchSemanticsNodes().size)
        rule.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun commentThreadShowsTheParentAndItsRepliesAndGoesBack() {
        var backs = 0
        rule.activity.setContent {
            HappyCommunityTheme { CommentListExpandedRoute(viewModel = hiltViewModel(), onNavigateBack = { backs++ }) }
        }
        waitForText("这个大佬画风不对00")
        assertEquals(3, rule.onAllNodesWithText("kiwi(猕猴桃)").fetchSemanticsNodes().size)
        rule.onNode(hasClickAction()).performClick()
        assertEquals(1, backs)
    }

    @Test
    fun publishingPutsTheCommentFirstAndClearsTheDraft() {
        lateinit var viewModel: CommentEditorViewModel
        rule.activity.setContent {
            viewModel = hiltViewModel()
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
        lateinit var viewModel: CommentEditorViewModel
        rule.activity.setContent {
            viewModel = hiltViewModel()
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
