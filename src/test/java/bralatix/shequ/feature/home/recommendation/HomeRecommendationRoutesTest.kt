package bralatix.shequ.feature.home.recommendation

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationExpandedRepository
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// No control of the app leads to the expanded card (the feed's watch bar plays the drama), so the
// route is shown on its own with the repository the app binds, after the consent that starts the
// drama service.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeRecommendationRoutesTest {
    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startTheContentServices() {
        FirstLaunchPrefs(context).setPrivacyPolicyAgreed()
        (context as HappyCommunityApp).initializeSdksAfterConsent()
    }

    @Test
    fun expandedCardTogglesLikeAndFavouriteOnAndOffAndGoesBack() {
        val viewModel = HomeRecommendationExpandedViewModel(RemoteHomeRecommendationExpandedRepository())
        var backs = 0
        var episodeSelections = 0
        rule.setContent {
            HappyCommunityTheme {
                HomeRecommendationExpandedRoute(viewModel = viewModel, onActionHintClick = { backs++ }, onWatchClick = { episodeSelections++ })
            }
        }
        rule.waitUntilAtLeastOneExists(hasText("观看完整剧集·全", substring = true), timeoutMillis = 10_000)
        val content = viewModel.uiState.value.content!!
        rule.onNodeWithText(content.summary).assertExists()
        val dramaId = SelectedContentStore.selectedDrama.value?.dramaId ?: content.dramaId!!
        // The counts sit in tree order: views, comments, likes, favourites.
        val counts = listOf(content.viewCount, content.commentCount, content.likeCount, content.collectCount)
        fun tapCount(position: Int) {
            rule.onAllNodesWithText(counts[position])[counts.take(position).count { it == counts[position] }].performClick()
            rule.waitForIdle()
        }
        tapCount(2)
        assertTrue(ProfileInteractionStore.isDramaLiked(context, dramaId))
        tapCount(2)
        assertFalse(ProfileInteractionStore.isDramaLiked(context, dramaId))
        tapCount(3)
        assertTrue(ProfileInteractionStore.isDramaFavorited(context, dramaId))
        tapCount(3)
        assertFalse(ProfileInteractionStore.isDramaFavorited(context, dramaId))
        rule.onNodeWithText(content.watchButtonText).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("收起").performClick()
        assertEquals(1 to 1, episodeSelections to backs)
    }
}
