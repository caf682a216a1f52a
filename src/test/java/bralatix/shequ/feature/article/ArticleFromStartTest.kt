package bralatix.shequ.feature.article

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import bralatix.shequ.MainActivity
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The article list and detail, reached from the home feed's 资讯 channel.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ArticleFromStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aRowOpensItsOwnArticleAndBackReturnsToTheList() {
        openArticleList()
        compose.onNodeWithText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样").performClick()

        compose.waitForText("资讯详情页")
        compose.onNodeWithText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样").assertExists()
        compose.onNode(hasText("新一轮城中村改造", substring = true)).assertExists()
        compose.onNodeWithText("2026年02月10日 17:00").assertExists()

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("基金取消净值估算，有什么影响？会不会影响基金的收益？")
    }

    @Test
    fun theShortVideoChannelHandsBackToHome() {
        openArticleList()
        compose.onNodeWithText("短视频").performClick()
        compose.waitForIdle()
        compose.onAllNodesWithText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样").assertCountEquals(0)
    }

    @Test
    fun theAdLabelFollowsTheFourthRow() {
        openArticleList()
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("广告位"))
        val fourthRow = compose.onNodeWithText("为什么现在中端机更受欢迎？看了这几款我完全懂了").getBoundsInRoot()
        val adLabel = compose.onNodeWithText("广告位").getBoundsInRoot()
        assertTrue(adLabel.top > fourthRow.bottom)
        list.performScrollToNode(hasText("基金取消净值估算，有什么影响？会不会影响基金的收益？"))
        val fifthRow = compose.onNodeWithText("基金取消净值估算，有什么影响？会不会影响基金的收益？").getBoundsInRoot()
        assertTrue(fifthRow.top > compose.onNodeWithText("广告位").getBoundsInRoot().bottom)
    }

    @Test
    fun aSwipeOnTheChannelRowOpensTheListOnce() {
        compose.passTheStart()
        compose.onNodeWithText("短视频").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("短视频").performTouchInput { swipe(center, center + Offset(400f, 0f)) }
        compose.waitForText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样")

        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntilDoesNotExist(hasText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样"), timeoutMillis = 10_000)
    }

    private fun openArticleList() {
        compose.passTheStart()
        compose.onNodeWithText("资讯").performClick()
        compose.waitForText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样")
    }
}
