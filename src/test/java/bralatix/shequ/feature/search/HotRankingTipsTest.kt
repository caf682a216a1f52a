package bralatix.shequ.feature.search

import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.navigation.HappyCommunityNavHost
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tips open by their route name in the app's own NavHost on MainActivity after the start: the
 * NavHost registers the route, but no control of the app leads to it.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HotRankingTipsTest {

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) {
        compose.waitUntilAtLeastOneExists(hasText(text), timeoutMillis = 10_000)
    }

    @Test
    fun tipsShowTheRankedDramaAndTheCloseControlCloses() {
        waitForText("同意并继续")
        compose.onNodeWithText("同意并继续").performClick()
        waitForText("重新定义")
        compose.onNodeWithText("重新定义").performClick()
        waitForText("资讯")
        lateinit var navController: NavHostController
        compose.activity.setContent {
            HappyCommunityTheme {
                navController = rememberNavController()
                HappyCommunityNavHost(navController)
            }
        }
        compose.waitForIdle()
        // The new NavHost passes its launch gate and onboarding on its own before it rests on home.
        compose.waitUntil(10_000) { navController.currentDestination?.route == AppDestination.HomeRecommendation.route }
        compose.runOnUiThread { navController.navigate(AppDestination.HotRankingTips.route) }
        waitForText("热播榜 No.1")

        listOf("热播榜 No.1", "9124万热度", "166万", "短剧剧名文本文字", "第2集", "#都市情感", "3859", "35万", "观看完整剧集·共73集")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithContentDescription("关闭").performClick()
        compose.waitForIdle()

        assertEquals(AppDestination.HomeRecommendation.route, navController.currentDestination?.route)
    }
}
