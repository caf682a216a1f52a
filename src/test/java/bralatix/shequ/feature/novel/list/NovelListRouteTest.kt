package bralatix.shequ.feature.novel.list

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.feature.novel.HostActivityRule
import org.junit.rules.RuleChain
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.list.data.NovelListRepository
import bralatix.shequ.feature.novel.list.data.RemoteNovelListRepository
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent
import bralatix.shequ.feature.novel.list.presentation.NovelListRoute
import bralatix.shequ.feature.novel.list.presentation.NovelListViewModel
import bralatix.shequ.feature.novel.mostReadStories
import bralatix.shequ.feature.novel.startNovelSdk
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The route on its own with the repository the app binds, for the rules NovelFromStartTest does not reach.
@RunWith(RobolectricTestRunner::class)
class NovelListRouteTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostActivityRule(ComponentActivity::class.java)).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)

    @Before
    fun start() = startNovelSdk(context)

    private fun repository() = RemoteNovelListRepository(context, sessionStore, NovUserBindingManager(sessionStore))

    @Test
    fun aTabChangesCategory_andTheSameTabTappedAgainLoadsOnce() {
        val requested = mutableListOf<Int?>()
        val counting = object : NovelListRepository {
            private val remote = repository()
            override suspend fun fetchContent(categoryId: Int?): AppResult<NovelListContent> {
                requested += categoryId
                return remote.fetchContent(categoryId)
            }
        }
        compose.setContent { NovelListRoute(viewModel = NovelListViewModel(counting)) }
        val inCategory = mostReadStories().filter { it.categoryName == "都市" }

        compose.onNodeWithText("都市").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("都市").performClick()
        compose.waitForIdle()

        assertEquals(listOf(null, 21), requested)
        compose.onAllNodesWithText(inCategory.first().title).onFirst().assertExists()
    }
}
