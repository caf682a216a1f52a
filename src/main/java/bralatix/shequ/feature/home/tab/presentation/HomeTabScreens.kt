/*
 * Draws the home screen's bottom tab bar in two fixed looks, one with no tab selected and one with
 * selected styling. Both public composables build a five-item list from one flag and hand it to a
 * shared private layout, which pins the bar to the bottom of a full-screen themed background.
 * Clicks are not handled here; they go straight to the caller's onTabClick.
 */
package bralatix.shequ.feature.home.tab.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme

/** 未选中状态效果 */
@Composable
fun HomeTabUnselectedScreen(onTabClick: (HappyCommunityTabItem) -> Unit = {}) {
    // With showSelected false, every tab gets its unselected drawable and none has selected set,
    // so the bar shows no active tab.
    HomeTabScreen(items = buildHomeTabItems(showSelected = false), onTabClick = onTabClick)
}

/** 选中状态效果 */
@Composable
fun HomeTabSelectedScreen(onTabClick: (HappyCommunityTabItem) -> Unit = {}) {
    // With showSelected true, all five tabs swap to their selected drawables, but only the first
    // item has selected = true.
    HomeTabScreen(items = buildHomeTabItems(showSelected = true), onTabClick = onTabClick)
}

@Composable
private fun HomeTabScreen(
    items: List<HappyCommunityTabItem>,
    onTabClick: (HappyCommunityTabItem) -> Unit,
) {
    // The Box takes the whole screen and paints the theme background, so the bar sits on that
    // color instead of a transparent area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The bar's own align(BottomCenter) overrides the Box's TopStart default, placing it at
        // the bottom edge.
        HappyCommunityTabBar(
            items = items,
            modifier = Modifier.align(Alignment.BottomCenter),
            onItemClick = onTabClick,
        )
    }
}

/**
 * The flag picks the drawable variant for all five tabs, but selected follows it only for the
 * first tab; with true, four tabs show selected icons while their selected field stays false.
 */
private fun buildHomeTabItems(showSelected: Boolean): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem(
        label = "首页",
        iconRes = if (showSelected) R.drawable.home_tab_home_selected else R.drawable.home_tab_home_unselected,
        selected = showSelected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "剧场",
        iconRes = if (showSelected) R.drawable.home_tab_theater_selected else R.drawable.home_tab_theater_unselected,
        selected = false,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "小说",
        iconRes = if (showSelected) R.drawable.home_tab_novel_selected else R.drawable.home_tab_novel_unselected,
        selected = false,
        iconWidth = 19.dp,
        iconHeight = 18.dp,
    ),
    // The money tab draws a background plus an overlay icon instead of a plain icon
    HappyCommunityTabItem(
        label = "赚钱",
        iconRes = 0,
        iconBackgroundRes = if (showSelected) R.drawable.home_tab_money_background_selected else R.drawable.home_tab_money_background_unselected,
        overlayIconRes = if (showSelected) R.drawable.home_tab_money_icon_selected else R.drawable.home_tab_money_icon_unselected,
        selected = false,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
        overlayWidth = 6.dp,
        overlayHeight = 10.dp,
    ),
    HappyCommunityTabItem(
        label = "我的",
        iconRes = if (showSelected) R.drawable.home_tab_profile_selected else R.drawable.home_tab_profile_unselected,
        selected = false,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
)

@Preview(
    name = "Home Tab / Unselected",
    showBackground = true,
    backgroundColor = 0xFFF5F0E6,
    widthDp = 393,
    heightDp = 852,
)
@Composable
private fun HomeTabUnselectedScreenPreview() {
    // No onTabClick is passed, so the default empty lambda makes taps in the preview do nothing.
    HappyCommunityTheme {
        HomeTabUnselectedScreen()
    }
}

@Preview(
    name = "Home Tab / Selected",
    showBackground = true,
    backgroundColor = 0xFFF5F0E6,
    widthDp = 393,
    heightDp = 852,
)
@Composable
private fun HomeTabSelectedScreenPreview() {
    // Renders the selected variant inside the app theme at the same size and background as the
    // unselected preview, so the two can be compared directly.
    HappyCommunityTheme {
        HomeTabSelectedScreen()
    }
}
