package bralatix.shequ.feature.home.recommendation

import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import bralatix.shequ.MainActivity
import bralatix.shequ.core.content.DramaEpisodeProgressStore
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitRecommendedDramas
import com.bytedance.sdk.djx.model.DJXDrama
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

    @Test
    fun aChannelHandedBackByTheArticleListIsAppliedOnce() {
        val drama = reachHome()
        rule.onNodeWithText("资讯").performClick()
        waitForText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样")
        rule.onNodeWithText("短视频").performClick()
        rule.waitUntilDoesNotExist(hasText("“棚改2.0”？中信证券：这一轮“城中村改造”不一样"), timeoutMillis = 10_000)
        rule.onNodeWithText("推荐").assertExists()
        rule.onAllNodesWithText("观看完整剧集", substring = true).assertCountEquals(0)
        assertNull(SelectedContentStore.selectedHomeChannel.value)
        rule.onNodeWithText("推荐").performClick()
        waitForText("观看完整剧集·全${drama.total}集")
    }

    /** Reaches the expanded card through the feed's watch bar and returns its drama. */
    private fun reachExpandedCard(): DJXDrama {
        val drama = reachHome()
        rule.onNodeWithText("观看完整剧集·全${drama.total}集").performClick()
        waitForText("收起")
        rule.onNodeWithText(drama.desc!!).assertExists()
        return drama
    }

    @Test
    fun theExpandedCardTogglesLikeAndFavouriteOnAndOffAndItsWatchBarOpensEpisodeSelection() {
        val drama = reachExpandedCard()
        val context = rule.activity
        // The likes read "0"; the views (top comment icon), comments and favourites read the heat.
        fun tapFavourite() = rule.onAllNodesWithText("%.1f万".format(drama.favoriteCount / 10_000f))[2].performClick()
        rule.onNodeWithText("0").performClick()
        assertTrue(ProfileInteractionStore.isDramaLiked(context, drama.id))
        rule.onNodeWithText("0").performClick()
        assertFalse(ProfileInteractionStore.isDramaLiked(context, drama.id))
        tapFavourite()
        assertTrue(ProfileInteractionStore.isDramaFavorited(context, drama.id))
        tapFavourite()
        assertFalse(ProfileInteractionStore.isDramaFavorited(context, drama.id))
        // On the test screen the tab bar lies over the card's watch bar, so the tap goes to the bar's own action.
        rule.onNodeWithText("观看完整剧集·全${drama.total}集").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("共${drama.total}集")
    }

    @Test
    fun theCommentIconOpensTheCommentSheetWhoseBackReturnsToTheCardWhoseCollapseReturnsToTheFeed() {
        val drama = reachExpandedCard()
        rule.onAllNodesWithText("%.1f万".format(drama.favoriteCount / 10_000f))[1].performClick()
        waitForText("3749 条评论")
        rule.onNodeWithText("这是好大儿第一部男主剧吧，还是受欢迎的心声剧，肯定好看").assertExists()
        rule.onNode(hasClickAction()).performClick()
        waitForText("收起")
        rule.onNodeWithText("收起").performClick()
        waitForText("展开")
        rule.onNodeWithText("收起").assertDoesNotExist()
    }
}
