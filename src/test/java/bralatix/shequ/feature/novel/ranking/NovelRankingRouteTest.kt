package bralatix.shequ.feature.novel.ranking

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.feature.novel.HostActivityRule
import org.junit.rules.RuleChain
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.mostReadStories
import bralatix.shequ.feature.novel.ranking.data.RemoteNovelRankingRepository
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingRoute
import bralatix.shequ.feature.novel.ranking.presentation.RecommendedRankingViewModel
import bralatix.shequ.feature.novel.startNovelSdk
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The route on its own with the repository the app binds, for the rules NovelFromStartTest does not reach.
@RunWith(RobolectricTestRunner::class)
class NovelRankingRouteTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostActivityRule(ComponentActivity::class.java)).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)

    @Before
    fun start() = startNovelSdk(context)

    private fun repository() = RemoteNovelRankingRepository(sessionStore, NovUserBindingManager(sessionStore))

    @Test
    fun recommendedRankingShowsTheMostReadStory_aChipSwitchesRanking_andAnItemReportsItsStory() {
        val types = mutableListOf<NovelRankingType>()
        val opened = mutableListOf<Int>()
        compose.setContent {
            RecommendedRankingRoute(
                viewModel = RecommendedRankingViewModel(repository()),
                onTypeSelected = { types += it },
                onItemClick = { opened += it },
            )
        }
        val top = mostReadStories().first()

        compose.onNodeWithText("完本榜").performClick()
        compose.onNodeWithText("1 ${top.title}").performClick()

        assertEquals(listOf(NovelRankingType.COMPLETED), types)
        assertEquals(listOf(top.id), opened)
    }

    @Test
    fun completedRankingPutsTheLongestStoriesFirstAndKeepsEight() {
        val result = runBlocking { repository().fetchContent(NovelRankingType.COMPLETED) }
        val items = (result as AppResult.Success).data.items
        val expected = mostReadStories().sortedByDescending { it.total }.take(8).map { it.id }

        assertEquals(minOf(8, mostReadStories().size), items.size)
        assertEquals(expected.first(), items.first().storyId)
        assertEquals((1..items.size).toList(), items.map { it.rank })
    }
}
