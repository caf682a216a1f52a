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
import bralatix.shequ.app.assertPlays
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import com.bytedance.sdk.standin.StandInCatalog
import com.bytedance.sdk.standin.StandInDramaService
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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

    private fun openTheater() {
        compose.passTheStart()
        compose.onNodeWithText("剧场").performClick()
        compose.waitForText("搜索相关影片")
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
        compose.assertPlays(match)

        compose.waitForText("筛选")
        compose.onNodeWithText("筛选").performClick()
        compose.waitForText("全部题材")
    }

    @Test
    fun theTheaterFilterNarrowsToAnOptionAndACardPlays() {
        openTheater()
        compose.onNodeWithText("筛选").performClick()
        compose.waitForText("全部题材")
        val ongoing = StandInCatalog.dramas.first { it.status == 1 }
        val finished = StandInCatalog.dramas.filter { it.status == 0 }.maxBy { it.favoriteCount }
        compose.waitForText(ongoing.title)

        compose.onAllNodesWithText("完结").onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText(ongoing.title), timeoutMillis = 10_000)
        compose.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(finished.title))
        compose.onAllNodesWithText(finished.title).onFirst().performClick()

        compose.assertPlays(finished)
    }
}
