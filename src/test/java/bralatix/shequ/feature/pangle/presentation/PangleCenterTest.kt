package bralatix.shequ.feature.pangle.presentation

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import bralatix.shequ.MainActivity
import bralatix.shequ.app.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// The design canvas of these screens is a 375×812 dp phone.
@Config(qualifiers = "w375dp-h812dp")
@RunWith(RobolectricTestRunner::class)
class PangleCenterTest {
    /**
     * Scrolls the page up so the sessions sit clear of the tab bar, which lies over the bottom of
     * the page, and returns the task chips that can be tapped: those of the running session.
     */
    private fun AndroidComposeTestRule<*, *>.runningSessionTasks(): SemanticsNodeInteractionCollection {
        onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
        waitForIdle()
        return onAllNodes(hasText("去完成") and hasClickAction() and isEnabled())
    }

    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartStateRule(loggedIn = true)).around(composeRule)

    @Test
    fun theMoneyTabOpensTheMoneyCentreWithItsSections() {
        composeRule.openMoneyCentre()

        listOf("日常福利", "签到领积分", "抽奖大转盘", "福利场", "中午福利", "分享商品", "邀请好友").forEach { text ->
            assertTrue(text, composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun aTaskTapWithoutTheAdPermissionOnlyAsksForIt() {
        composeRule.openMoneyCentre()

        composeRule.onNodeWithText("签到").performClick()
        composeRule.waitForIdle()

        composeRule.onNodeWithText("权限申请说明").assertExists()
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aTaskTapWithTheAdPermissionPlaysTheRewardVideoAndToastsItsResult() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS)
        composeRule.openMoneyCentre()

        composeRule.onNodeWithText("签到").performClick()
        composeRule.waitForIdle()
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("ToBid 激励视频奖励发放成功"))

        // The running session's 签到领积分 chip runs the benefit task's reward video.
        val startedTasks = composeRule.runningSessionTasks()
        startedTasks[0].performScrollTo().performClick()
        composeRule.waitForIdle()
        assertEquals(2, ShadowToast.shownToastCount())
        composeRule.onAllNodesWithText("权限申请说明").fetchSemanticsNodes().let { assertTrue(it.isEmpty()) }
    }

    @Test
    fun theWatchVideoTaskOpensTheHomeFeed() {
        composeRule.openMoneyCentre()

        // Chips of the running session, in order: 签到领积分, 浏览商品赚钱, 看书赚积分, 看视频领积分.
        val startedTasks = composeRule.runningSessionTasks()
        startedTasks[3].performScrollTo().performClick()

        composeRule.waitForText("资讯")
        assertTrue(composeRule.onAllNodesWithText("日常福利").fetchSemanticsNodes().isEmpty())
    }
}
