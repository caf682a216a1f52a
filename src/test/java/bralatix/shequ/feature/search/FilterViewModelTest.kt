package bralatix.shequ.feature.search

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.feature.search.filter.data.RemoteFilterRepository
import bralatix.shequ.feature.search.filter.presentation.FilterViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    private lateinit var viewModel: FilterViewModel

    @Before
    fun loadFilter() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        viewModel = FilterViewModel(RemoteFilterRepository())
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.content == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun anOptionSelectedTwiceIsOffAgain() {
        val all = viewModel.uiState.value.content!!.cards

        viewModel.selectOption("全部状态", "连载")
        viewModel.selectOption("全部状态", "连载")

        assertEquals(emptyMap<String, String>(), viewModel.uiState.value.selectedOptions)
        assertEquals(all, viewModel.uiState.value.content!!.cards)
    }

    @Test
    fun aFacetThatMatchesNothingEmptiesTheGrid() {
        val content = viewModel.uiState.value.content!!
        // Two options of different facets that no card carries together.
        val (first, second) = content.categories.filter { it.title != "全部题材" }.let { facets ->
            facets.flatMap { a -> facets.filter { it != a }.flatMap { b -> a.options.flatMap { x -> b.options.map { y -> (a.title to x) to (b.title to y) } } } }
        }.first { (x, y) -> content.cards.none { x.second in it.filterTokens && y.second in it.filterTokens } }

        viewModel.selectOption(first.first, first.second)
        viewModel.selectOption(second.first, second.second)

        assertEquals(emptyList<Any>(), viewModel.uiState.value.content!!.cards)
    }
}
