package bralatix.shequ.feature.home.recommendation

import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.data.RemoteHomeRecommendationRepository
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationRoute
import bralatix.shequ.feature.home.recommendation.presentation.HomeRecommendationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A channel is handed back only by the article list, so the feed's route is shown on its own with
// the repository the app binds, after the consent that starts the drama service.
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
    fun aChannelHandedBackIsAppliedOnce() {
        SelectedContentStore.selectHomeChannel("短视频")
        val viewModel = HomeRecommendationViewModel(RemoteHomeRecommendationRepository())
        rule.setContent { HappyCommunityTheme { HomeRecommendationRoute(viewModel = viewModel) } }
        rule.waitUntil(10_000) { viewModel.uiState.value.content?.selectedTab == "短视频" }
        assertNull(SelectedContentStore.selectedHomeChannel.value)
        viewModel.selectTab("推荐")
        rule.waitForIdle()
        assertEquals("推荐", viewModel.uiState.value.content!!.selectedTab)
    }
}
