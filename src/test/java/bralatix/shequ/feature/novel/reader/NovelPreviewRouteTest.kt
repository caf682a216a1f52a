package bralatix.shequ.feature.novel.reader

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.feature.novel.HostActivityRule
import org.junit.rules.RuleChain
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.clearNovelSelection
import bralatix.shequ.feature.novel.mostReadStories
import bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1Route
import bralatix.shequ.feature.novel.reader.presentation.NovelPreviewV1ViewModel
import bralatix.shequ.feature.novel.startNovelSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The route on its own with the repository the app binds, for the rules NovelFromStartTest does not reach.
@RunWith(RobolectricTestRunner::class)
class NovelPreviewRouteTest {
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HostActivityRule(ComponentActivity::class.java)).around(compose)

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)

    @Before
    fun start() = startNovelSdk(context)

    private fun showPreview(onChapterOpened: () -> Unit = {}, onCatalogClick: () -> Unit = {}) {
        val viewModel = NovelPreviewV1ViewModel(
            RemoteNovelReaderRepository(context, sessionStore, NovUserBindingManager(sessionStore)),
        )
        compose.setContent {
            NovelPreviewV1Route(viewModel = viewModel, onChapterOpened = onChapterOpened, onCatalogClick = onCatalogClick)
        }
    }

    @Test
    fun previewShowsTheSelectedNovel_favouriteToggles_andNextChapterOpensTheReaderThere() {
        val story = mostReadStories().first()
        SelectedContentStore.selectNovel(story.id, startChapter = 2)
        var opened = 0
        var catalogs = 0
        showPreview(onChapterOpened = { opened++ }, onCatalogClick = { catalogs++ })

        compose.onNodeWithText(story.title).assertExists()
        compose.onNodeWithText("作者：${story.author}").assertExists()
        compose.onNodeWithText("加入收藏").performClick()
        compose.onNodeWithText("已收藏").assertExists()
        assertTrue(ProfileInteractionStore.isNovelFavorited(context, story.id))

        compose.onNodeWithText("下一章").performClick()
        assertEquals(1, opened)
        assertEquals(3, SelectedContentStore.selectedNovel.value?.startChapter)

        compose.onNodeWithText("目录").performClick()
        assertEquals(1, catalogs)
    }

    @Test
    fun previewWithNothingSelectedSaysItFailedToLoad() {
        clearNovelSelection()
        showPreview()

        compose.onNodeWithText("小说详情加载失败").assertExists()
    }
}
