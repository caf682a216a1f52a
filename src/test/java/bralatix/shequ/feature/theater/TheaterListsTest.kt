package bralatix.shequ.feature.theater

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitAllDramas
import bralatix.shequ.feature.theater.newreleases.data.RemoteTheaterNewReleasesRepository
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesRoute
import bralatix.shequ.feature.theater.newreleases.presentation.TheaterNewReleasesViewModel
import bralatix.shequ.feature.theater.ranking.data.RemoteTheaterRankingRepository
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingRoute
import bralatix.shequ.feature.theater.ranking.presentation.TheaterRankingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * New releases and ranking as routes (with the app's view models and remote repositories over
 * the drama service), for their order, badges and numbering; TheaterFromStartTest reaches them
 * from the search screen.
 */
@RunWith(RobolectricTestRunner::class)
class TheaterListsTest {

    @get:Rule
    val rule = createComposeRule()

    private val dramas by lazy {
        runBlocking { PangleSdkManager.awaitDramaService().getOrThrow().awaitAllDramas(1, 24, false) }
    }

    @Before
    fun startDramaSdk() {
        PangleSdkManager.install(ApplicationProvider.getApplicationContext<Application>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newReleasesListTheNewestEightWithAlternatingBadgesAndPlayOnTap() {
        val viewModel = TheaterNewReleasesViewModel(RemoteTheaterNewReleasesRepository())
        val events = mutableListOf<String>()
        rule.setContent {
            TheaterNewReleasesRoute(
                viewModel = viewModel,
                onTabSelected = { events += "tab:${it.label}" },
                onSearchClick = { events += "search" },
                onCardClick = { events += "drama:$it" },
            )
        }
        rule.waitUntil(5_000) { viewModel.uiState.value.content != null }

        val cards = viewModel.uiState.value.content!!.cards
        assertEquals(dramas.sortedByDescending { it.createTime }.take(8).map { it.id }, cards.map { it.dramaId })
        assertEquals(cards.indices.map { if (it % 2 == 0) "新剧" else "欢乐首发" }, cards.map { it.tagText })
        rule.onNodeWithText("搜索相关影片").performClick()
        rule.onAllNodesWithContentDescription(cards.first().title).onFirst().performClick()
        rule.onNodeWithText("首页").performClick()
        assertEquals(listOf("search", "drama:${cards.first().dramaId}", "tab:首页"), events)
    }

    @Test
    fun rankingNumbersTheMostFavouritedEightAndPlaysOnTap() {
        val viewModel = TheaterRankingViewModel(RemoteTheaterRankingRepository())
        val events = mutableListOf<String>()
        rule.setContent {
            TheaterRankingRoute(
                viewModel = viewModel,
                onTabClick = { events += "tab:${it.label}" },
                onSearchClick = { events += "search" },
                onCardClick = { events += "drama:$it" },
            )
        }
        rule.waitUntil(5_000) { viewModel.uiState.value.content != null }

        val cards = viewModel.uiState.value.content!!.cards
        val expected = dramas.sortedWith(compareByDescending<com.bytedance.sdk.djx.model.DJXDrama> { it.favoriteCount }.thenByDescending { it.actionTime }).take(8)
        assertEquals(expected.map { it.id }, cards.map { it.dramaId })
        assertEquals((1..cards.size).toList(), cards.map { it.rank })
        rule.onNodeWithText("搜索相关影片").performClick()
        rule.onAllNodesWithContentDescription(cards.first().title).onFirst().performClick()
        rule.onNodeWithText("我的").performClick()
        assertEquals(listOf("search", "drama:${cards.first().dramaId}", "tab:我的"), events)
    }
}
