package bralatix.shequ.feature.novel.reader

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.core.auth.AuthSessionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.pangle.NovUserBindingManager
import bralatix.shequ.feature.novel.mostReadStories
import bralatix.shequ.feature.novel.reader.data.RemoteNovelReaderRepository
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderRoute
import bralatix.shequ.feature.novel.reader.presentation.NovelReaderViewModel
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsRoute
import bralatix.shequ.feature.novel.reader.presentation.ReaderSettingsViewModel
import bralatix.shequ.feature.novel.HostActivityRule
import bralatix.shequ.feature.novel.startNovelSdk
import com.bytedance.sdk.standin.StandInNovelWidgets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The routes on their own, for the rules NovelFromStartTest does not reach, in an AppCompatActivity
// as in the app, with the repository the app binds. The novel SDK starts before the activity, as in the app.
@RunWith(RobolectricTestRunner::class)
class NovelReaderRouteTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val sessionStore = AuthSessionStore(context)
    private val compose = createAndroidComposeRule<AppCompatActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(HostActivityRule(AppCompatActivity::class.java))
        .around(object : ExternalResource() {
            override fun before() = startNovelSdk(context)
        })
        .around(compose)

    private fun repository() = RemoteNovelReaderRepository(context, sessionStore, NovUserBindingManager(sessionStore))

    @Test
    fun readerOpensTheSelectedStoryAtItsChapter_andReturnsOnceOnExit() {
        val story = mostReadStories().first()
        SelectedContentStore.selectNovel(story.id, startChapter = 3)
        var backs = 0
        compose.setContent { NovelReaderRoute(viewModel = NovelReaderViewModel(repository()), onBack = { backs++ }) }

        compose.onNodeWithText("阅读器启动中").assertExists()
        compose.onNodeWithText("正在打开穿山甲阅读器...").assertExists()
        val reader = checkNotNull(StandInNovelWidgets.openReader)
        val text = (reader.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0) as TextView
        assertTrue(text.text.contains("《${story.title}》"))
        assertTrue(text.text.contains("第3章"))
        assertEquals(0.48f, compose.activity.window.attributes.screenBrightness, 0.001f)

        compose.runOnUiThread { reader.dismiss() }
        compose.waitForIdle()
        compose.runOnUiThread { reader.dismiss() }
        compose.waitForIdle()
        assertEquals(1, backs)
    }

    @Test
    fun theFontSizeSetInSettingsIsTheSizeTheReaderOpensWith() {
        SelectedContentStore.selectNovel(mostReadStories().first().id)
        var reading by mutableStateOf(false)
        var catalogs = 0
        compose.setContent {
            if (reading) {
                NovelReaderRoute(viewModel = NovelReaderViewModel(repository()))
            } else {
                ReaderSettingsRoute(viewModel = ReaderSettingsViewModel(repository()), onClose = { catalogs++ })
            }
        }

        // The font slider runs over 18..36: its middle is 27.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        assertEquals(27, SelectedContentStore.selectedNovel.value?.fontSize)
        compose.onNodeWithText("目录").performClick()
        assertEquals(1, catalogs)

        reading = true
        compose.waitForIdle()
        val reader = checkNotNull(StandInNovelWidgets.openReader)
        val text = (reader.findViewById<android.view.View>(android.R.id.content) as android.view.ViewGroup)
            .getChildAt(0) as TextView
        val expectedPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 27f, context.resources.displayMetrics)
        assertEquals(expectedPx, text.textSize, 0.01f)
        compose.runOnUiThread { reader.dismiss() }
    }
}
