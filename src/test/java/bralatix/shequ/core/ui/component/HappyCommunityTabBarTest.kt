package bralatix.shequ.core.ui.component

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HappyCommunityTabBarTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun reportsTheTappedItem() {
        val items = listOf(
            HappyCommunityTabItem("首页", R.drawable.home_tab_home_unselected, selected = true),
            HappyCommunityTabItem("剧场", R.drawable.home_tab_theater_unselected),
            HappyCommunityTabItem(
                label = "赚钱",
                iconRes = 0,
                iconBackgroundRes = R.drawable.home_tab_money_background_unselected,
                overlayIconRes = R.drawable.home_tab_money_icon_unselected,
                overlayWidth = 6.dp,
                overlayHeight = 10.dp,
            ),
        )
        val tapped = mutableListOf<HappyCommunityTabItem>()
        composeRule.setContent {
            HappyCommunityTabBar(items = items, onItemClick = { tapped += it })
        }

        composeRule.onNodeWithText("剧场").performClick()
        composeRule.onNodeWithText("赚钱").performClick()

        assertEquals(listOf(items[1], items[2]), tapped)
    }
}
