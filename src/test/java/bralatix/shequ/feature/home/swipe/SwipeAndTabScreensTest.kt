package bralatix.shequ.feature.home.swipe

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.waitForText
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The swipe and tab screens open by their route names in the app's own NavHost on MainActivity
 * after the start: the NavHost registers them, but no control of the app leads there.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeAndTabScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun fastSwipeEntryShowsItsLockHintAndSpeed() {
        rule.openRouteAfterStart(AppDestination.FastSwipeEntry.route)
        rule.waitForText("上滑锁定倍速", substring = true)
        rule.onNodeWithText("倍速快进中").assertExists()
        rule.onNodeWithText("2.0").assertExists()
    }

    @Test
    fun playbackSpeedMarksTheChosenSpeedOnly() {
        val navController = rule.openRouteAfterStart(AppDestination.PlaybackSpeed.route)
        rule.waitForText("1.0x（默认）", substring = true)
        rule.onNodeWithText("2.0x").performClick()
        rule.waitForIdle()
        val viewModel = ViewModelProvider(navController.currentBackStackEntry!!)[PlaybackSpeedViewModel::class.java]
        assertEquals(listOf("2.0x"), viewModel.uiState.value.content!!.options.filter { it.isSelected }.map { it.label })
    }

    @Test
    fun swipeProgressShowsItsContentsTime() {
        rule.openRouteAfterStart(AppDestination.SwipeProgress.route)
        rule.waitForText("00:36/04:24", substring = true)
    }

    @Test
    fun tabScreensShowTheTabBarAndATapSwitchesTabs() {
        val navController = rule.openRouteAfterStart(AppDestination.HomeTabUnselected.route)
        rule.onNodeWithText("剧场").performClick()
        rule.waitForIdle()
        assertEquals(AppDestination.TheaterHome.route, navController.currentDestination?.route)
        rule.runOnUiThread { navController.navigate(AppDestination.HomeTabSelected.route) }
        rule.onNodeWithText("我的").performClick()
        rule.waitForIdle()
        assertEquals(AppDestination.PersonalCenter.route, navController.currentDestination?.route)
    }
}
