package bralatix.shequ.feature.search

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.search.filter.data.RemoteFilterRepository
import bralatix.shequ.feature.search.filter.presentation.FilterRoute
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The filter route on its own (with the app's view model and remote repository over the drama
 * service), for its facets and how they narrow the grid; SearchFromStartTest reaches it from the
 * theater and search screens.
 */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    @get:Rule
    val rule = createComposeRule()

    private lateinit var viewModel: FilterViewModel

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
        viewModel = FilterViewModel(RemoteFilterRepository())
    }

    private fun showFilter(onDramaClick: (Long) -> Unit = {}) {
        rule.setContent { FilterRoute(viewModel = viewModel, onDramaClick = onDramaClick) }
        rule.waitUntil(5_000) { viewModel.uiState.value.content != null }
        rule.waitForIdle()
    }

    private fun shownTitles(titles: Collection<String>) =
        titles.filter { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }.toSet()

    @Test
    fun facetsFilterTheGridAndACardPlaysItsDrama() {
        val clicked = mutableListOf<Long>()
        showFilter { clicked += it }
        val content = viewModel.uiState.value.content!!
        val titles = content.cards.map { it.title }.toSet()
        assertEquals(
            listOf("全部题材", "全部状态", "全部评级", "全部集数", "全部看点").filter { facet -> content.categories.any { it.title == facet } },
            content.categories.map { it.title },
        )
        assertEquals(titles, shownTitles(titles))

        rule.onAllNodesWithText("完结").onFirst().performClick()
        rule.waitForIdle()
        val finished = content.cards.filter { "完结" in it.filterTokens }
        assertEquals(finished.map { it.title }.toSet(), shownTitles(titles))

        val theme = content.categories.first { it.title == "全部题材" }.options.first()
        rule.onAllNodesWithText(theme).onFirst().performClick()
        rule.waitUntil(5_000) { !viewModel.uiState.value.isLoading }
        assertTrue(viewModel.uiState.value.content!!.cards.all { theme in it.filterTokens && "完结" in it.filterTokens })

        val card = viewModel.uiState.value.content!!.cards.first()
        rule.onAllNodesWithText(card.title).onFirst().performClick()
        assertEquals(listOf(card.shortplayId), clicked)
    }
}
