package bralatix.shequ.feature.theater

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.theater.home.data.RemoteTheaterHomeRepository
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeRoute
import bralatix.shequ.feature.theater.home.presentation.TheaterHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The theater home route on its own (with the app's view model and remote repository over the
 * drama service), for the rules the from-start path (TheaterFromStartTest) rests on: the current
 * category again does nothing, a right swipe from the first category opens the filter, each
 * control reaches its callback.
 */
@RunWith(RobolectricTestRunner::class)
class TheaterHomeTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun categoriesSwipesCardsSearchAndTabsEachReachTheirTarget() {
        val viewModel = TheaterHomeViewModel(RemoteTheaterHomeRepository(context))
        val events = mutableListOf<String>()
        rule.setContent {
            TheaterHomeRoute(
                viewModel = viewModel,
                onTabSelected = { events += "tab:${it.label}" },
                onSearchClick = { events += "search" },
                onFilterClick = { events += "filter" },
                onHeroClick = { events += "drama:$it" },
            )
        }
        rule.waitUntil(5_000) { viewModel.uiState.value.content != null }
        val tabs = viewModel.uiState.value.content!!.tabs
        assertEquals("全部", tabs.first().name)

        rule.onAllNodesWithText(tabs[2].name).onFirst().performClick()
        rule.waitUntil(5_000) { viewModel.uiState.value.content!!.selectedTabId == tabs[2].id }
        val chosen = viewModel.uiState.value.content!!
        rule.onAllNodesWithText(tabs[2].name).onFirst().performClick()
        rule.waitForIdle()
        assertEquals(chosen, viewModel.uiState.value.content)

        rule.onRoot().performTouchInput { swipeLeft() }
        rule.waitUntil(5_000) { viewModel.uiState.value.content!!.selectedTabId == tabs[3].id }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitUntil(5_000) { viewModel.uiState.value.content!!.selectedTabId == tabs[2].id }

        events.clear()
        rule.onNodeWithText("搜索相关影片").performClick()
        rule.onNodeWithText("筛选").performClick()
        val card = viewModel.uiState.value.content!!.cards.last()
        rule.onAllNodesWithText(card.title).onLast().performScrollTo().performClick()
        rule.onNodeWithText("小说").performClick()

        assertEquals(listOf("search", "filter", "drama:${card.shortplayId}", "tab:小说"), events)
    }

    @Test
    fun aRightSwipeOnTheFirstCategoryOpensTheFilter() {
        var filter = 0
        rule.setContent {
            TheaterHomeRoute(
                viewModel = TheaterHomeViewModel(RemoteTheaterHomeRepository(context)),
                onFilterClick = { filter++ },
            )
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("全部").fetchSemanticsNodes().isNotEmpty() }

        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()

        assertEquals(1, filter)
    }
}
