package bralatix.shequ.feature.home.comment

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import bralatix.shequ.MainActivity
import bralatix.shequ.app.waitForText
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
import bralatix.shequ.feature.home.comment.presentation.CommentEditorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The comment routes open by their names in the app's own NavHost on MainActivity after the start:
 * the NavHost registers them, but no control of the app leads there.
 */
@RunWith(RobolectricTestRunner::class)
class CommentJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var navController: NavHostController

    private fun open(route: String, text: String) {
        navController = rule.openRouteAfterStart(route)
        rule.waitForText(text, substring = true)
    }

    private fun goBackHome() {
        rule.onNode(hasClickAction()).performClick()
        rule.waitForIdle()
        assertEquals(AppDestination.HomeRecommendation.route, navController.currentDestination?.route)
    }

    /** The editor's model as the NavHost made it for the open route. */
    private fun editor() = ViewModelProvider(navController.currentBackStackEntry!!)[CommentEditorViewModel::class.java].uiState.value

    @Test
    fun commentSheetShowsTheCountAndTheFirstThreeCommentsAndGoesBack() {
        open(AppDestination.CommentListCollapsed.route, "3749 条评论")
        rule.onNodeWithText("这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看").assertExists()
        rule.onAllNodesWithText("平凡一生，看似简单却那么难。").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        goBackHome()
    }

    @Test
    fun commentThreadShowsTheParentAndItsRepliesAndGoesBack() {
        open(AppDestination.CommentListExpanded.route, "这个大佬画风不对00")
        rule.onAllNodesWithText("kiwi(猕猴桃)").fetchSemanticsNodes().isNotEmpty().let(::assertTrue)
        goBackHome()
    }

    @Test
    fun publishingPutsTheCommentFirstAndClearsTheDraft() {
        open(AppDestination.CommentEditor.route, "发表")
        rule.onNode(hasSetTextAction()).performTextInput("好看")
        assertEquals("好看", editor().draftText)
        rule.onNodeWithText("发表").performClick()
        rule.waitForIdle()
        assertEquals("好看", editor().content!!.comments.first().content)
        assertEquals("", editor().draftText)
    }

    @Test
    fun aBlankDraftIsNotPosted() {
        open(AppDestination.CommentEditor.route, "发表")
        val before = editor().content!!.comments
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        rule.onNodeWithText("发表").performClick()
        rule.waitForIdle()
        assertEquals(before, editor().content!!.comments)
        assertEquals("   ", editor().draftText)
    }
}
