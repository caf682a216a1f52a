package bralatix.shequ.feature.home.recommendation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.app.navigation.AppDestination
import bralatix.shequ.app.openRouteAfterStart
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The expanded drama card opens by its route name in the app's own NavHost on MainActivity after the
 * start: the NavHost registers it, but no control of the app leads there (the feed's watch bar plays
 * the drama).
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeRecommendationRoutesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun expandedCardTogglesLikeAndFavouriteAndLeadsToCommentsEpisodesAndBack() {
        val navController = rule.openRouteAfterStart(AppDestination.HomeRecommendationExpanded.route)
        rule.waitUntilAtLeastOneExists(hasText("观看完整剧集·全", substring = true), timeoutMillis = 10_000)
        val content = ViewModelProvider(navController.currentBackStackEntry!!)[HomeRecommendationExpandedViewModel::class.java]
            .uiState.value.content!!
        rule.onNodeWithText(content.summary).assertExists()
        val dramaId = SelectedContentStore.selectedDrama.value?.dramaId ?: content.dramaId!!
        // The counts sit in tree order: views, comments, likes, favourites.
        val counts = listOf(content.viewCount, content.commentCount, content.likeCount, content.collectCount)
        fun tapCount(position: Int) {
            rule.onAllNodesWithText(counts[position])[counts.take(position).count { it == counts[position] }].performClick()
            rule.waitForIdle()
        }
        fun assertOn(destination: AppDestination) = assertEquals(destination.route, navController.currentDestination?.route)
        tapCount(2)
        assertTrue(ProfileInteractionStore.isDramaLiked(rule.activity, dramaId))
        tapCount(2)
        assertFalse(ProfileInteractionStore.isDramaLiked(rule.activity, dramaId))
        tapCount(3)
        assertTrue(ProfileInteractionStore.isDramaFavorited(rule.activity, dramaId))
        tapCount(3)
        assertFalse(ProfileInteractionStore.isDramaFavorited(rule.activity, dramaId))

        tapCount(1)
        assertOn(AppDestination.CommentListCollapsed)
        rule.onNode(hasClickAction()).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(content.watchButtonText).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        assertOn(AppDestination.EpisodeSelection)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("收起").performClick()
        rule.waitForIdle()
        assertOn(AppDestination.HomeRecommendation)
    }
}
