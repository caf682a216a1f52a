package bralatix.shequ.feature.home.recommendation

import android.view.WindowManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.MainActivity
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import com.bytedance.sdk.djx.model.DJXDrama
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home feed as a user reaches it: MainActivity, 同意并继续 on the privacy dialog, the
 * onboarding, then the 推荐 channel with the drama feed.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeFromStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String, substring: Boolean = false) {
        rule.waitUntilAtLeastOneExists(hasText(text, substring = substring), timeoutMillis = 10_000)
    }

    /** Reaches the home feed and returns the drama its overlay shows. */
    private fun reachHome(): DJXDrama {
        waitForText("同意并继续")
        rule.onNodeWithText("同意并继续").performClick()
        waitForText("重新定义")
        rule.onNodeWithText("重新定义").performClick()
        val drama = runBlocking { PangleSdkManager.awaitDramaService().getOrThrow().awaitRecommendedDramas(1, 1).first() }
        waitForText("观看完整剧集·全${drama.total}集")
        return drama
    }

    @Test
    fun homeFeedShowsTheDramaOverlayAndKeepsTheScreenOn() {
        val drama = reachHome()
        listOf("资讯", "短视频", "推荐", "热播推荐", drama.title).forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithText("第1集", substring = true).assertExists()
        rule.onNodeWithText("展开").performClick()
        rule.onNodeWithText("收起").assertExists()
        val flags = rule.activity.window.attributes.flags
        assertTrue(flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
    }

    @Test
    fun theTitleOpensEpisodeSelectionWhereATappedEpisodeIsRecordedAndPlayed() {
        val drama = reachHome()
        rule.onNodeWithText(drama.title).performClick()
        waitForText("共${drama.total}集")
        rule.onNodeWithText("选集").assertExists()
        rule.onNodeWithText("1-50").assertExists()
        rule.onNodeWithText("1").performClick()
        rule.waitForIdle()
        assertTrue(DramaEpisodeProgressStore.getProgress(rule.activity, drama.id, 1) > 0f)
        assertEquals(SelectedDramaContent(drama.id, 1), SelectedContentStore.selectedDrama.value)
    }
}
