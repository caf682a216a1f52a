package bralatix.shequ.feature.novel.reader

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.feature.novel.HostActivityRule
import org.junit.rules.RuleChain
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.chapterRow
import bralatix.shequ.feature.novel.mostReadStories
import bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository
import bralatix.shequ.feature.novel.reader.presentation.CatalogRoute
import bralatix.shequ.feature.novel.reader.presentation.CatalogViewModel
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedRoute
import bralatix.shequ.feature.novel.reader.presentation.CatalogVolumeExpandedViewModel
import bralatix.shequ.feature.novel.startNovelSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The routes on their own with the repository the app binds, for the rules NovelFromStartTest does not reach.
@RunWith(RobolectricTestRunner::class)
class CatalogRouteTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostActivityRule(ComponentActivity::class.java)).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)
    private val calls = mutableListOf<String>()

    @Before
    fun start() {
        startNovelSdk(context)
        // The longest story, so the catalog has more than one volume of 50 chapters.
        val story = mostReadStories().maxBy { it.total }
        assertTrue(story.total > 50)
        SelectedContentStore.selectNovel(story.id)
    }

    private fun repository() = RemoteNovelReaderRepository(context, sessionStore, NovUserBindingManager(sessionStore))

    private fun chapterRows(): List<String> = compose.onAllNodes(chapterRow, useUnmergedTree = true).fetchSemanticsNodes()
        .map { node -> node.config[SemanticsProperties.Text].joinToString("") { it.text } }

    @Test
    fun catalogListsTheFirstVolume_aChapterOpensTheReaderThere_andTheMenusOpen() {
        compose.setContent {
            CatalogRoute(
                viewModel = CatalogViewModel(repository()),
                onChapterSelected = { calls += "reader" },
                onVolumeClick = { calls += "volumes" },
                onSettingsClick = { calls += "settings" },
                onDismiss = { calls += "dismiss" },
            )
        }

        compose.onNodeWithText("第1卷 1-50章").assertExists()
        assertEquals((1..50).map { "第${it}章" }, chapterRows())
        compose.onNodeWithText("分卷").performClick()
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("加入收藏").performClick()
        compose.onNodeWithText("已收藏").assertExists()
        compose.onNodeWithText("第2章").performClick()

        assertEquals(listOf("volumes", "settings", "reader", "dismiss"), calls)
        assertEquals(2, SelectedContentStore.selectedNovel.value?.startChapter)
        assertEquals(1, SelectedContentStore.selectedNovel.value?.selectedVolume)
    }

    @Test
    fun reversedOrderListsTheLastChapterFirst() {
        compose.setContent { CatalogRoute(viewModel = CatalogViewModel(repository())) }

        compose.onNodeWithText("正序").performClick()

        compose.onNodeWithText("倒序").assertExists()
        assertEquals("第50章", chapterRows().first())
        assertEquals("第1章", chapterRows().last())
    }

    @Test
    fun volumeMenuPicksAVolume() {
        compose.setContent {
            CatalogVolumeExpandedRoute(viewModel = CatalogVolumeExpandedViewModel(repository()))
        }

        compose.onNodeWithText("第2卷").performClick()

        assertEquals(2, SelectedContentStore.selectedNovel.value?.selectedVolume)
        assertEquals("第51章", chapterRows().first())
    }
}
