package bralatix.shequ.feature.home.recommendation

import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.MainActivity
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.standin.StandInDramaWidgets
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The home feed as a user reaches it: MainActivity, 同意并继续 on the privacy dialog, the
 * onboarding, then the 推荐 channel with the drama feed.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class HomeFromStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Reaches the home feed and returns the drama its overlay shows. */
    private fun reachHome(): DJXDrama {
        rule.passTheStart()
        val drama = runBlocking { PangleSdkManager.awaitDramaService().getOrThrow().awaitRecommendedDramas(1, 1).first() }
        rule.waitForText("观看完整剧集·全${drama.total}集")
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
        rule.waitForText("共${drama.total}集")
        rule.onNodeWithText("选集").assertExists()
        rule.onNodeWithText("1-50").assertExists()
        rule.onNodeWithText("1").performClick()
        rule.waitForIdle()
        assertTrue(DramaEpisodeProgressStore.getProgress(rule.activity, drama.id, 1) > 0f)
        assertEquals(SelectedDramaContent(drama.id, 1), SelectedContentStore.selectedDrama.value)
    }

    @Test
    fun aChannelHandedBackByTheArticleListIsAppliedOnce() {
        val drama = reachHome()
        rule.onNodeWithText("资讯").performClick()
        rule.waitForText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样")
        rule.onNodeWithText("短视频").performClick()
        rule.waitUntilDoesNotExist(hasText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样"), timeoutMillis = 10_000)
        rule.onNodeWithText("推荐").assertExists()
        rule.onAllNodesWithText("观看完整剧集", substring = true).assertCountEquals(0)
        assertNull(SelectedContentStore.selectedHomeChannel.value)
        rule.onNodeWithText("推荐").performClick()
        rule.waitForText("观看完整剧集·全${drama.total}集")
    }

    @Test
    fun theWatchBarPlaysTheDrama() {
        val drama = reachHome()
        rule.onNodeWithText("观看完整剧集·全${drama.total}集").performClick()
        rule.waitUntil(10_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(PangleDramaDetailActivity::class.java.name, started.component?.className)
    }

    @Test
    fun theSearchIconOpensSearch() {
        reachHome()
        // The icon has no text: it is the rightmost control of the channel bar.
        val channelBar = rule.onNodeWithText("推荐").fetchSemanticsNode().boundsInRoot
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.center.y in channelBar.top..channelBar.bottom }
            .maxBy { it.boundsInRoot.left }
            .let { icon -> rule.onNode(SemanticsMatcher("node ${icon.id}") { it.id == icon.id }).performClick() }
        rule.waitUntilAtLeastOneExists(hasSetTextAction(), timeoutMillis = 10_000)
        rule.onNodeWithText("搜索").assertExists()
    }

    @Test
    fun anEpisodePlayedToItsEndMovesToTheNextOne() {
        val drama = reachHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(StandInDramaWidgets.EPISODE_MS))
        rule.waitForIdle()
        assertEquals(SelectedDramaContent(drama.id, 2), SelectedContentStore.selectedDrama.value)
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(PangleDramaDetailActivity::class.java.name, started.component?.className)
    }
}
