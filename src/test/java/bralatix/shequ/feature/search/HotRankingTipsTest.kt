package bralatix.shequ.feature.search

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import bralatix.shequ.feature.search.tips.data.FakeHotRankingTipsRepository
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsRoute
import bralatix.shequ.feature.search.tips.presentation.HotRankingTipsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tips route is tested on its own, with the repository the app binds: the NavHost registers
 * it, but no control of the app leads to it.
 */
@RunWith(RobolectricTestRunner::class)
class HotRankingTipsTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun tipsShowTheRankedDramaAndTheCloseControlCloses() {
        var closed = 0
        rule.setContent {
            HotRankingTipsRoute(
                viewModel = HotRankingTipsViewModel(FakeHotRankingTipsRepository()),
                onCloseClick = { closed++ },
            )
        }

        listOf("热播榜 No.1", "9124万热度", "166万", "短剧剧名文本文字", "第2集", "#都市情感", "3859", "35万", "观看完整剧集·共73集")
            .forEach { rule.onNodeWithText(it).assertExists() }
        rule.onNodeWithContentDescription("关闭").performClick()

        assertEquals(1, closed)
    }
}
