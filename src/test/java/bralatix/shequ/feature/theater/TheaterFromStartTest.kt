package bralatix.shequ.feature.theater

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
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
 * The theater as a user reaches it: MainActivity, the privacy dialog, onboarding, home, then the
 * 剧场 tab. New releases and ranking are reached through the theater's search pill and the
 * search screen's 上新 and 排行, the only controls that lead there.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class TheaterFromStartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun forgetFavourites() {
        // The stand-in service is process-wide; favourites change the rankings.
        StandInDramaService.reset()
    }

    private fun openTheater() {
        compose.passTheStart()
        compose.onNodeWithText("剧场").performClick()
        compose.waitForText("搜索相关影片")
    }

    @Test
    fun aCategoryTapLoadsItASwipeMovesToTheNextAndACardPlaysItsDrama() {
        openTheater()
        val (first, second) = StandInCatalog.dramaCategories
        compose.onAllNodesWithText(first, useUnmergedTree = true).onFirst().performClick()
        compose.waitUntilDoesNotExist(hasText(StandInCatalog.dramas.first { it.type != first }.title), timeoutMillis = 10_000)

        compose.onRoot().performTouchInput { swipeLeft() }
        val inSecond = StandInCatalog.dramas.first { it.type == second }
        compose.waitForText(inSecond.title)
        compose.onAllNodesWithText(inSecond.title).onLast().performScrollTo().performClick()

        compose.assertPlays(inSecond)
    }

    @Test
    fun newReleasesFromSearchPlayTheNewestDrama() {
        openTheater()
        compose.onNodeWithText("搜索相关影片").performClick()
        compose.waitForText("上新")
        compose.onNodeWithText("上新").performClick()
        compose.waitForText("欢乐首发")
        compose.waitUntilDoesNotExist(hasSetTextAction(), timeoutMillis = 10_000)
        val newest = StandInCatalog.dramas.maxBy { it.createTime }
        compose.waitUntilAtLeastOneExists(hasContentDescription(newest.title), timeoutMillis = 10_000)

        compose.onAllNodesWithContentDescription(newest.title).onFirst().performClick()

        compose.assertPlays(newest)
    }

    @Test
    fun theRankingFromSearchPlaysTheMostFavouritedDrama() {
        openTheater()
        compose.onNodeWithText("搜索相关影片").performClick()
        compose.waitForText("排行")
        compose.onNodeWithText("排行").performClick()
        val top = StandInCatalog.dramas.maxBy { it.favoriteCount }
        compose.waitForText("排行榜")
        compose.waitUntilDoesNotExist(hasSetTextAction(), timeoutMillis = 10_000)
        compose.waitUntilAtLeastOneExists(hasContentDescription(top.title), timeoutMillis = 10_000)

        compose.onAllNodesWithContentDescription(top.title).onFirst().performClick()

        compose.assertPlays(top)
    }
}
