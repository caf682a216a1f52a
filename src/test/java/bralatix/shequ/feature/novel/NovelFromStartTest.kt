package bralatix.shequ.feature.novel

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import bralatix.shequ.MainActivity
import bralatix.shequ.app.passTheStart
import bralatix.shequ.app.waitForText
import bralatix.shequ.core.content.SelectedContentStore
import com.bytedance.sdk.standin.StandInCatalog
import com.bytedance.sdk.standin.StandInNovelWidgets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bytedance.sdk.standin.StandInNovelService

// The novel jobs as a user reaches them on a first launch: MainActivity, 同意并继续 on the privacy
// dialog (the SDKs start then), the onboarding, then the 小说 tab.
@RunWith(RobolectricTestRunner::class)
class NovelFromStartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain
        .outerRule(object : ExternalResource() {
            // The stories this test opened stay out of the next test's reading history, and the
            // brightness it set out of the next novel selected.
            override fun after() {
                StandInNovelService.reset()
                SelectedContentStore.updateNovelBrightness(SelectedContentStore.DEFAULT_NOVEL_BRIGHTNESS)
            }
        })
        .around(compose)

    private fun openNovelList() {
        compose.passTheStart()
        compose.onAllNodesWithText("小说").onFirst().performClick()
        compose.waitForText("猜你喜欢")
    }

    @Test
    fun novelTabListsStories_aBookOpensItsPreview_whichOpensTheReaderAndTheCatalogue() {
        openNovelList()
        val top = mostReadStories().first()

        compose.onAllNodesWithText(top.title).onFirst().performClick()
        compose.waitForText("作者：${top.author}")
        assertEquals(top.id, SelectedContentStore.selectedNovel.value?.storyId)

        // 下一章 opens the novel service's reader at chapter 2.
        compose.onNodeWithText("下一章").performClick()
        compose.waitUntil(20_000) { StandInNovelWidgets.openReader != null }
        val reader = checkNotNull(StandInNovelWidgets.openReader)
        assertTrue(readerText().contains("第2章"))
        compose.runOnUiThread { reader.dismiss() }
        compose.waitForIdle()

        compose.onNodeWithText("目录").performClick()
        compose.waitForText("第1章")
    }

    @Test
    fun aChapterPastTheFreeOnesPlaysTheRewardAdThenShowsTheChapter() {
        openNovelList()
        val top = mostReadStories().first()
        // The last chapter, past the story's free ones, heads the catalogue in reverse order.
        val last = "第${top.total}章"
        assertTrue(top.total > StandInCatalog.freeChapters.getValue(top.id))
        compose.onAllNodesWithText(top.title).onFirst().performClick()
        compose.waitForText("目录")
        compose.onNodeWithText("目录").performClick()
        compose.waitForText("正序")
        compose.onNodeWithText("正序").performClick()
        compose.waitForText(last)

        compose.onNodeWithText(last).performClick()
        compose.waitUntil(20_000) { StandInNovelWidgets.openReader != null }

        assertTrue(readerText().contains(last))
        assertTrue(readerText().contains(top.content!!))
    }

    private fun readerText(): String {
        val content = checkNotNull(StandInNovelWidgets.openReader).findViewById<ViewGroup>(android.R.id.content)
        return (content!!.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun catalogueSettings_theBrightnessTrackSetsTheWindowAndTheStore() {
        openNovelList()
        compose.onAllNodesWithText(mostReadStories().first().title).onFirst().performClick()
        compose.waitForText("目录")
        compose.onNodeWithText("目录").performClick()
        compose.waitForText("设置")
        compose.onNodeWithText("设置").performClick()
        compose.waitForText("亮度")

        // The track runs 306 of the 375 design units and ends 15 from the right edge, level with
        // its 亮度 label: 80% along it is 298.8 units across.
        val labelY = compose.onNodeWithText("亮度", useUnmergedTree = true).fetchSemanticsNode().boundsInRoot.center.y
        compose.onRoot().performTouchInput { click(Offset(width * 298.8f / 375f, labelY)) }
        compose.waitForIdle()

        assertEquals(0.8f, SelectedContentStore.selectedNovel.value!!.brightness, 0.02f)
        assertEquals(0.8f, compose.activity.window.attributes.screenBrightness, 0.02f)
    }

    @Test
    fun searchBarOpensTheRankings_andAChipSwitchesRanking() {
        openNovelList()

        compose.onNodeWithText("搜索短故事").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("完本榜")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("完本榜").performClick()

        // The completed ranking's page shows 完本榜 as its title beside the chip.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("完本榜").fetchSemanticsNodes().size == 2 }
    }
}
