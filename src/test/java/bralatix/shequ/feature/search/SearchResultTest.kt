package bralatix.shequ.feature.search

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.core.pangle.awaitSearchDramas
import bralatix.shequ.feature.search.result.data.RemoteSearchResultRepository
import bralatix.shequ.feature.search.result.presentation.SearchResultRoute
import bralatix.shequ.feature.search.result.presentation.SearchResultViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The search route on its own (with the app's view model and remote repository over the drama
 * service): every top-bar action reaches its own callback; SearchFromStartTest reaches it from the
 * theater's search pill.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultTest {

    @get:Rule
    val rule = createComposeRule()

    private val service by lazy { runBlocking { PangleSdkManager.awaitDramaService().getOrThrow() } }

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchShowsTheMatchesAndEachActionReachesItsTarget() {
        val match = runBlocking { service.awaitSearchDramas("长安", true, 1, 12) }.first()
        val other = runBlocking { service.awaitRecommendedDramas(1, 12) }.first { "长安" !in it.title }
        val events = mutableListOf<String>()
        rule.setContent {
            SearchResultRoute(
                viewModel = SearchResultViewModel(RemoteSearchResultRepository()),
                onBackClick = { events += "back" },
                onRankingClick = { events += "ranking" },
                onNewReleasesClick = { events += "new" },
                onFilterClick = { events += "filter" },
                onDramaClick = { events += "drama:$it" },
            )
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText(other.title).fetchSemanticsNodes().isNotEmpty() }

        rule.onNode(hasSetTextAction()).performTextInput("长安")
        rule.onNodeWithText("搜索").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText(other.title).fetchSemanticsNodes().isEmpty() }

        rule.onAllNodesWithContentDescription(match.title).onFirst().performClick()
        rule.onNodeWithText("排行").performClick()
        rule.onNodeWithText("上新").performClick()
        rule.onNodeWithText("筛选").performClick()
        rule.onAllNodes(hasClickAction()).onFirst().performClick()

        assertEquals(listOf("drama:${match.id}", "ranking", "new", "filter", "back"), events)
    }
}
