package bralatix.shequ.feature.home.recommendation

import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import bralatix.shequ.MainActivity
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationExpandedViewModel
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts as a user starts it: MainActivity, then 同意并继续 on the first-launch privacy
 * dialog, which starts the content SDKs. The home routes are then hosted in that activity with the
 * view models Hilt gives them.
 */
@RunWith(RobolectricTestRunner::class)
class HomeRecommendationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Before
    fun agreeToThePrivacyPolicy() {
        waitForText("同意并继续")
        rule.onNodeWithText("同意并继续").performClick()
        rule.waitForIdle()
    }

    @Test
    fun homeFeedShowsTheDramaOverlayAndOpensEpisodeSelectionAndPlay() {
        lateinit var viewModel: HomeRecommendationViewModel
        var episodeSelections = 0
        var plays = 0
        rule.activity.setContent {
            viewModel = hiltViewModel()
            HappyCommunityTheme {
                HomeRecommendationRoute(viewModel = viewModel, onInfoClick = { episodeSelections++ }, onDramaPlayed = { plays++ })
            }
        }
        waitForText("观看完整剧集·全")
        val content = viewModel.uiState.value.content!!
        assertEquals(listOf("资讯", "短视频", "推荐"), content.tabs)
        assertEquals("推荐", content.selectedTab)
        rule.onNodeWithText("热播推荐").assertExists()
        rule.onNodeWithText(content.episodeLabel, substring = true).assertExists()
        rule.onNodeWithText("展开").performClick()
        rule.onNodeWithText("收起").assertExists()
        rule.onNodeWithText(content.title).performClick()
        rule.onNodeWithText(content.watchButtonText).performClick()
        assertEquals(1 to 1, episodeSelections to plays)
        val flags = rule.activity.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun aChannelHandedBackIsAppliedOnce() {
        lateinit var viewModel: HomeRecommendationViewModel
        SelectedContentStore.selectHomeChannel("短视频")
        rule.activity.setContent {
            viewModel = hiltViewModel()
            HappyCommunityTheme { HomeRecommendationRoute(viewModel = viewModel) }
        }
        rule.waitUntil(10_000) { viewModel.uiState.value.content?.selectedTab == "短视频" }
        assertNull(SelectedContentStore.selectedHomeChannel.value)
        viewModel.selectTab("推荐")
        rule.waitForIdle()
        assertEquals("推荐", viewModel.uiState.value.content!!.selectedTab)
    }

    @Test
    fun expandedCardTogglesLikeAndFavouriteOnAndOffAndGoesBack() {
        lateinit var viewModel: HomeRecommendationExpandedViewModel
        var backs = 0
        var episodeSelections = 0
        rule.activity.setContent {
            viewModel = hiltViewModel()
            HappyCommunityTheme {
                HomeRecommendationExpandedRoute(
                    viewModel = viewModel,
                    onActionHintClick = { backs++ },
                    onWatchClick = { episodeSelections++ },
                )
            }
        }
        waitForText("观看完整剧集·全")
        val content = viewModel.uiState.value.content!!
        rule.onNodeWithText(content.summary).assertExists()
        val context = rule.activity
        val dramaId = SelectedContentStore.selectedDrama.value?.dramaId ?: content.dramaId!!
        // The counts sit in tree order: views, comments, likes, favourites.
        val counts = listOf(content.viewCount, content.commentCount, content.likeCount, content.collectCount)
        fun tapCount(position: Int) {
            val index = counts.take(position).count { it == counts[position] }
            rule.onAllNodesWithText(counts[position])[index].performClick()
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
        rule.onNodeWithText(content.watchButtonText).performClick()
        rule.onNodeWithText("收起").performClick()
        assertEquals(1 to 1, episodeSelections to backs)
    }
}
