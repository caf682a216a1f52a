package bralatix.shequ.feature.search

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import bralatix.shequ.MainActivity
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.standin.StandInCatalog
import com.bytedance.sdk.standin.StandInDramaService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Search and filter as a user reaches them: MainActivity, the privacy dialog, onboarding, home,
 * the 剧场 tab, then its search pill or its 筛选 entry.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SearchFromStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun forgetFavourites() {
        // The stand-in service is process-wide; favourites change what is listed first.
        StandInDramaService.reset()
    }

    private fun waitForText(text: String) {
        compose.waitUntilAtLeastOneExists(hasText(text), timeoutMillis = 10_000)
    }

    private fun openTheater() {
        waitForText("同意并继续")
        compose.onNodeWithText("同意并继续").performClick()
        waitForText("重新定义")
        compose.onNodeWithText("重新定义").performClick()
        waitForText("资讯")
        compose.onNodeWithText("剧场").performClick()
        waitForText("搜索相关影片")
    }

    private fun assertPlays(drama: DJXDrama) {
        compose.waitUntil(10_000) { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(PangleDramaDetailActivity::class.java.name, started.component?.className)
        assertEquals(drama.id, started.getLongExtra("extra_drama_id", 0L))
    }

    @Test
    fun aSearchedDramaPlaysAndFilterOpensFromTheSearch() {
        openTheater()
        compose.onNodeWithText("搜索相关影片").performClick()
        compose.waitUntilAtLeastOneExists(hasSetTextAction(), timeoutMillis = 10_000)
        val match = StandInCatalog.dramas.first { "长安" in it.title }
        val other = StandInCatalog.dramas.maxBy { it.favoriteCount }
        compose.waitUntilAtLeastOneExists(hasContentDescription(other.title), timeoutMillis = 10_000)

        compose.onNode(hasSetTextAction()).performTextInput("长安")
        compose.onNodeWithText("搜索").performClick()
        compose.waitUntilDoesNotExist(hasContentDescription(other.title), timeoutMillis = 10_000)
        compose.onAllNodesWithContentDescription(match.title).onFirst().performClick()
        assertPlays(match)

        waitForText("筛选")
        compose.onNodeWithText("筛选").performClick()
        waitForText("全部题材")
    }

    @Test
    fun theTheaterFilterNarrowsToAnOptionAndACardPlays() {
        openTheater()
        compose.onNodeWithText("筛选").performClick()
        waitForText("全部题材")
        val ongoing = StandInCatalog.dramas.first { it.status == 1 }
        val finished = StandInCatalog.dramas.filter { it.status == 0 }.maxBy { it.favoriteCount }
        waitForText(ongoing.title)

        compose.onAllNodesWithText("完结").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText(ongoing.title), timeoutMillis = 10_000)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(finished.title))
        compose.onAllNodesWithText(finished.title).onFirst().performClick()

        assertPlays(finished)
    }
}
