package bralatix.shequ.feature.home.episode

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bralatix.shequ.MainActivity
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionPopupActivity
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionRoute
import bralatix.shequ.feature.home.episode.presentation.EpisodeSelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app starts as a user starts it (MainActivity, then 同意并继续 on the first-launch privacy
 * dialog, which starts the drama service); the EpisodeSelection route is then hosted in that
 * activity with the view model Hilt gives it.
 */
@RunWith(RobolectricTestRunner::class)
class EpisodeSelectionTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) {
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun tappingAnEpisodeRecordsItAndPlaysIt() {
        waitForText("同意并继续")
        rule.onNodeWithText("同意并继续").performClick()
        lateinit var viewModel: EpisodeSelectionViewModel
        var played: Pair<Long, Int>? = null
        rule.activity.setContent {
            viewModel = hiltViewModel()
            HappyCommunityTheme { EpisodeSelectionRoute(viewModel = viewModel, onEpisodeSelected = { id, episode -> played = id to episode }) }
        }
        waitForText("选集")
        val content = viewModel.uiState.value.content!!
        rule.onNodeWithText(content.title).assertExists()
        rule.onNodeWithText(content.totalEpisodesText).assertExists()
        assertTrue(content.totalEpisodesText.startsWith("共"))
        assertEquals(1, content.ranges.first().start)
        assertTrue(content.ranges.all { it.end - it.start < 50 })
        rule.onNodeWithText("简介").performClick()
        rule.onNodeWithText(content.summary).assertExists()
        rule.onNodeWithText("选集").performClick()
        rule.onNodeWithText("1").performClick()
        assertEquals(content.dramaId to 1, played)
        assertTrue(DramaEpisodeProgressStore.getProgress(rule.activity, content.dramaId, 1) > 0f)
    }

    @Test
    fun popupActivityFinishesCancelledForANonPositiveDramaId() {
        val intent = EpisodeSelectionPopupActivity.createIntent(ApplicationProvider.getApplicationContext(), 0L, 1)
        ActivityScenario.launchActivityForResult<EpisodeSelectionPopupActivity>(intent).use { scenario ->
            assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
        }
    }
}
