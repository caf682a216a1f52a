package bralatix.shequ.feature.search

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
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

    @Test
    fun tipsShowTheRankedDramaAndTheCloseControlCloses() {
        val navController = compose.openRouteAfterStart(AppDestination.HotRankingTips.route)
        compose.waitUntilAtLeastOneExists(hasText("热播榜 No.1"), timeoutMillis = 10_000)

        listOf("热播榜 No.1", "9124万热度", "166万", "短剧剧名文本文字", "第2集", "#都市情感", "3859", "35万", "观看完整剧集·共73集")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithContentDescription("关闭").performClick()
        compose.waitForIdle()

        assertEquals(AppDestination.HomeRecommendation.route, navController.currentDestination?.route)
    }
}
