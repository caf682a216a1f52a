package bralatix.shequ.feature.article

import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.article.detail.data.FakeArticleDetailRepository
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailRoute
import bralatix.shequ.feature.article.detail.presentation.ArticleDetailViewModel
import bralatix.shequ.feature.article.list.data.FakeArticleListRepository
import bralatix.shequ.feature.article.list.presentation.ArticleListRoute
import bralatix.shequ.feature.article.list.presentation.ArticleListViewModel
import bralatix.shequ.feature.auth.tappableWithoutText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Until the NavHost lands, the routes are shown on their own with the repositories the app binds.
@RunWith(RobolectricTestRunner::class)
class ArticleRoutesTest {
    @get:Rule
    val compose = createComposeRule()

    private val calls = mutableListOf<String>()

    private fun showList() {
        val viewModel = ArticleListViewModel(FakeArticleListRepository())
        compose.setContent {
            ArticleListRoute(
                viewModel = viewModel,
                onTabSelected = { calls += "tab:${it.label}" },
                onCategorySelected = { calls += "channel:$it" },
                onArticleSelected = { calls += "article:$it" },
            )
        }
        compose.waitForIdle()
    }

    @Test
    fun aRowOpensItsOwnArticle() {
        showList()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("为什么现在中端机更受欢迎？看了这几款我完全懂了"))
        compose.onNodeWithText("为什么现在中端机更受欢迎？看了这几款我完全懂了").performClick()
        assertEquals(listOf("article:4"), calls)
    }

    @Test
    fun theAdLabelFollowsTheFourthRow() {
        showList()
        val list = compose.onNode(hasScrollAction())
        list.performScrollToNode(hasText("广告位"))
        val fourth = compose.onNodeWithText("为什么现在中端机更受欢迎？看了这几款我完全懂了").getBoundsInRoot()
        val ad = compose.onNodeWithText("广告位").getBoundsInRoot()
        assertTrue(ad.top > fourth.bottom)
        list.performScrollToNode(hasText("基金取消净值估算，有什么影响？会不会影响基金的收益？"))
        val fifth = compose.onNodeWithText("基金取消净值估算，有什么影响？会不会影响基金的收益？").getBoundsInRoot()
        assertTrue(fifth.top > compose.onNodeWithText("广告位").getBoundsInRoot().bottom)
    }

    @Test
    fun channelsAndBottomTabsAreHandedOn() {
        showList()
        compose.onNodeWithText("短视频").performClick()
        compose.onNodeWithText("我的").performClick()
        assertEquals(listOf("channel:短视频", "tab:我的"), calls)
    }

    @Test
    fun detailShowsTheSelectedArticleAndGoesBack() {
        SelectedContentStore.selectArticle(2)
        val viewModel = ArticleDetailViewModel(FakeArticleDetailRepository())
        compose.setContent { ArticleDetailRoute(viewModel = viewModel, onBack = { calls += "back" }) }
        compose.waitForIdle()

        compose.onNodeWithText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样").assertExists()
        compose.onNodeWithText("2026年02月10日 17:00").assertExists()
        compose.onNodeWithText("广告位").assertExists()
        compose.onNode(tappableWithoutText).performClick()
        assertEquals(listOf("back"), calls)
    }
}
