package bralatix.shequ.feature.pangle.presentation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.MainActivity
import bralatix.shequ.app.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The design canvas of these screens is a 375×812 dp phone.
@Config(qualifiers = "w375dp-h812dp")
@RunWith(RobolectricTestRunner::class)
class BigWheelTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StartStateRule(loggedIn = true)).around(composeRule)

    private fun openBigWheel() {
        composeRule.openMoneyCentre()
        composeRule.onNodeWithText("去抽奖").performClick()
        composeRule.waitForText("大转盘抽奖")
    }

    private fun spinAndExpect(rewardText: String) {
        composeRule.onNodeWithText("点击抽奖").performClick()
        composeRule.waitForText(rewardText)
    }

    private fun gone(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty()

    @Test
    fun spinsLandOnThePrizesInTurnAndEachResultDialogCloses() {
        openBigWheel()

        // Prize 0 is points, prize 1 cash, prize 2 a try-again.
        spinAndExpect("10000积分")
        composeRule.onNodeWithText("知道了").performClick()
        composeRule.waitForIdle()
        assertTrue(gone("10000积分"))

        spinAndExpect("100元红包")
        composeRule.onNodeWithText("知道了").performClick()
        composeRule.waitForIdle()
        assertTrue(gone("100元红包"))

        spinAndExpect("谢谢参与")
        // The dialog's close icon is the last clickable element on the page.
        val clickables = composeRule.onAllNodes(hasClickAction())
        clickables[clickables.fetchSemanticsNodes().size - 1].performClick()
        composeRule.waitForIdle()
        assertTrue(gone("谢谢参与"))
    }

    @Test
    fun theBackIconReturnsToTheMoneyCentre() {
        openBigWheel()

        // The header's back icon is the first clickable element on the page.
        composeRule.onAllNodes(hasClickAction())[0].performClick()

        composeRule.waitForText("日常福利")
        assertTrue(gone("大转盘抽奖"))
    }
}
