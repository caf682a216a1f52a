package bralatix.shequ.feature.home.episode

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.HappyCommunityApp
import bralatix.shequ.core.prefs.FirstLaunchPrefs
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionPopupActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The popup is an activity of its own that other screens start through createIntent.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class EpisodeSelectionPopupTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aTappedEpisodeIsReturnedAsTheResult() {
        FirstLaunchPrefs(context).setPrivacyPolicyAgreed()
        (context as HappyCommunityApp).initializeSdksAfterConsent()
        val drama = runBlocking { PangleSdkManager.awaitDramaService().getOrThrow().awaitRecommendedDramas(1, 1).first() }
        val intent = EpisodeSelectionPopupActivity.createIntent(context, drama.id, 1)
        ActivityScenario.launchActivityForResult<EpisodeSelectionPopupActivity>(intent).use { scenario ->
            rule.waitUntilAtLeastOneExists(hasText("共${drama.total}集"), timeoutMillis = 10_000)
            rule.onNodeWithText("3").performClick()
            val result = scenario.result
            assertEquals(Activity.RESULT_OK, result.resultCode)
            assertEquals(drama.id, result.resultData.getLongExtra(EpisodeSelectionPopupActivity.EXTRA_SELECTED_DRAMA_ID, 0L))
            assertEquals(3, result.resultData.getIntExtra(EpisodeSelectionPopupActivity.EXTRA_SELECTED_EPISODE, 0))
        }
    }

    @Test
    fun aNonPositiveDramaIdFinishesCancelled() {
        val intent = EpisodeSelectionPopupActivity.createIntent(context, 0L, 1)
        ActivityScenario.launchActivityForResult<EpisodeSelectionPopupActivity>(intent).use { scenario ->
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }
}
