package bralatix.shequ.feature.home.swipe

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import bralatix.shequ.MainActivity
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryRoute
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedRoute
import bralatix.shequ.feature.home.swipe.presentation.PlaybackSpeedViewModel
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressRoute
import bralatix.shequ.feature.home.tab.presentation.HomeTabSelectedScreen
import bralatix.shequ.feature.home.tab.presentation.HomeTabUnselectedScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The swipe and tab routes are hosted in the app's MainActivity with the view models Hilt gives
 * them, since no screen of the NavHost navigates to them yet.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeAndTabScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun fastSwipeEntryShowsItsLockHintAndSpeed() {
        rule.activity.setContent { HappyCommunityTheme { FastSwipeEntryRoute(viewModel = hiltViewModel()) } }
        waitForText("上滑锁定倍速")
        rule.onNodeWithText("倍速快进中").assertExists()
        rule.onNodeWithText("2.0").assertExists()
    }

    @Test
    fun playbackSpeedMarksTheChosenSpeedOnly() {
        lateinit var viewModel: PlaybackSpeedViewModel
        rule.activity.setContent {
            viewModel = hiltViewModel()
            HappyCommunityTheme { PlaybackSpeedRoute(viewModel = viewModel, onNavigateBack = {}) }
        }
        waitForText("1.0x（默认）")
        rule.onNodeWithText("2.0x").performClick()
        rule.waitForIdle()
        assertEquals(listOf("2.0x"), viewModel.uiState.value.content!!.options.filter { it.isSelected }.map { it.label })
    }

    @Test
    fun swipeProgressShowsItsContentsTime() {
        rule.activity.setContent { HappyCommunityTheme { SwipeProgressRoute(viewModel = hiltViewModel()) } }
        waitForText("00:36/04:24")
    }

    @Test
    fun tabScreensShowTheTabBarAndReportTheTappedTab() {
        var tapped: HappyCommunityTabItem? = null
        rule.activity.setContent { HappyCommunityTheme { HomeTabUnselectedScreen(onTabClick = { tapped = it }) } }
        rule.onNodeWithText("剧场").performClick()
        assertEquals("剧场", tapped?.label)
        rule.activity.setContent { HappyCommunityTheme { HomeTabSelectedScreen(onTabClick = { tapped = it }) } }
        rule.onNodeWithText("我的").performClick()
        assertEquals("我的", tapped?.label)
    }
}
