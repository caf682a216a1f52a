package bralatix.shequ.app

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start as a user meets it: MainActivity through Hilt, the launch gate and the NavHost.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstLaunchShowsThePrivacyDialog() {
        composeRule.waitForText("欢迎使用欢乐社区")
        composeRule.onNodeWithText("同意并继续").assertExists()
    }

    @Test
    fun agreeingLeadsThroughOnboardingToHome() {
        composeRule.passTheStart()
        assertTrue(FirstLaunchPrefs(context()).hasAgreedToPrivacyPolicy())
    }

    @Test
    fun aSecondStartSkipsTheDialog() {
        composeRule.waitForText("同意并继续")
        composeRule.onNodeWithText("同意并继续").performClick()
        composeRule.waitForText("重新定义")

        composeRule.activityRule.scenario.recreate()

        composeRule.waitForText("重新定义")
        composeRule.onAllNodesWithText("欢迎使用欢乐社区").assertCountEquals(0)
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        composeRule.passTheStart()

        tapTab("剧场")
        composeRule.waitForText("搜索相关影片")
        tapTab("小说")
        composeRule.waitForText("搜索短故事")
        tapTab("我的")
        composeRule.waitForText("欢迎来到欢乐社区")
        tapTab("首页")
        composeRule.waitForText("资讯")
        // A logged-out user who taps 赚钱 is sent to the phone login.
        tapTab("赚钱")
        composeRule.waitForText("游客登录")
    }

    /**
     * Every route the app declares opens by its name in the app's own NavHost, on MainActivity
     * after the start, and its screen composes there.
     */
    @Test
    fun everyRouteOpensByItsName() {
        val navController = composeRule.openRouteAfterStart(AppDestination.HomeRecommendation.route)
        val routes = AppDestination::class.java.declaredClasses
            .mapNotNull { it.getDeclaredField("INSTANCE").get(null) as? AppDestination }
            .map { destination ->
                when (destination) {
                    AppDestination.OtpVerification -> destination.route to AppDestination.OtpVerification.createRoute("13812345678")
                    AppDestination.PolicyWebView -> destination.route to AppDestination.PolicyWebView.createRoute("http://localhost/privacy.html", "隐私政策")
                    else -> destination.route to destination.route
                }
            }
        assertEquals(64, routes.size)
        routes.forEach { (pattern, route) ->
            composeRule.runOnUiThread { navController.navigate(route) }
            assertEquals(pattern, navController.currentDestination?.route)
            composeRule.waitForIdle()
        }
    }

    private fun tapTab(label: String) {
        composeRule.onNodeWithText(label).performClick()
        composeRule.waitForIdle()
    }

    private fun context(): Context = ApplicationProvider.getApplicationContext()
}
