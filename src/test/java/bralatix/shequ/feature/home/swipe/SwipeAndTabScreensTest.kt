package bralatix.shequ.feature.home.swipe

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.swipe.data.FakeFastSwipeEntryRepository
import bralatix.shequ.feature.home.swipe.data.FakePlaybackSpeedRepository
import bralatix.shequ.feature.home.swipe.data.FakeSwipeProgressRepository
import bralatix.shequ.feature.home.swipe.presentation.FastSwipeEntryViewModel
import bralatix.shequ.feature.home.swipe.presentation.SwipeProgressViewModel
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

// No screen of the NavHost leads to these routes yet, so they are shown on their own with the
// repositories the app binds.
@RunWith(RobolectricTestRunner::class)
class SwipeAndTabScreensTest {
    @get:Rule
    val rule = createComposeRule()

    private fun waitForText(text: String) {
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun fastSwipeEntryShowsItsLockHintAndSpeed() {
        val viewModel = FastSwipeEntryViewModel(FakeFastSwipeEntryRepository())
        rule.setContent { HappyCommunityTheme { FastSwipeEntryRoute(viewModel = viewModel) } }
        waitForText("上滑锁定倍速")
        rule.onNodeWithText("倍速快进中").assertExists()
        rule.onNodeWithText("2.0").assertExists()
    }

    @Test
    fun playbackSpeedMarksTheChosenSpeedOnly() {
        val viewModel = PlaybackSpeedViewModel(FakePlaybackSpeedRepository())
        rule.setContent {
            HappyCommunityTheme { PlaybackSpeedRoute(viewModel = viewModel, onNavigateBack = {}) }
        }
        waitForText("1.0x（默认）")
        rule.onNodeWithText("2.0x").performClick()
        rule.waitForIdle()
        assertEquals(listOf("2.0x"), viewModel.uiState.value.content!!.options.filter { it.isSelected }.map { it.label })
    }

    @Test
    fun swipeProgressShowsItsContentsTime() {
        val viewModel = SwipeProgressViewModel(FakeSwipeProgressRepository())
        rule.setContent { HappyCommunityTheme { SwipeProgressRoute(viewModel = viewModel) } }
        waitForText("00:36/04:24")
    }

    @Test
    fun tabScreensShowTheTabBarAndReportTheTappedTab() {
        var tapped: HappyCommunityTabItem? = null
        var selectedScreen by mutableStateOf(false)
        rule.setContent {
            HappyCommunityTheme {
                if (selectedScreen) HomeTabSelectedScreen(onTabClick = { tapped = it }) else HomeTabUnselectedScreen(onTabClick = { tapped = it })
            }
        }
        rule.onNodeWithText("剧场").performClick()
        assertEquals("剧场", tapped?.label)
        selectedScreen = true
        rule.onNodeWithText("我的").performClick()
        assertEquals("我的", tapped?.label)
    }
}
