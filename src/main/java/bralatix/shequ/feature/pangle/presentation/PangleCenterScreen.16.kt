package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Sizes are design values passed through pxX and pxY with designWidth and designHeight. Callers
 * may override only the width, which defaults to 60.
 */
@Composable
private fun MoneyActionButton(
    label: String,
    selected: Boolean,
    designWidth: Float,
    designHeight: Float,
    fontScale: Float,
    onClick: () -> Unit,
    width: Dp = 60f.pxX(designWidth)
) {
    Box(
        modifier = Modifier
            .width(width)
            .height(25f.pxY(designHeight))
            .clip(RoundedCornerShape(2f.pxX(designWidth)))
            .background(
                if (selected) {
                    // Selected state is a solid green fill with dark text. Unselected swaps these
                    // to a faint fill with green text.
                    Color(0xFF26B320)
                } else {
                    Color.White.copy(alpha = 0.05f)
                }
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The line height equals the font size, so the text box is one line tall and centres in
        // the 25-high box at any fontScale.
        Text(
            text = label,
            color = if (selected) Color(0xFF161E31) else Color(0xFF26B320),
            style = TextStyle(
                fontSize = 12.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 12.sp.scaled(fontScale)
            )
        )
    }
}

// Bottom tab items with the money tab shown as the selected one.
private fun buildMoneyTabItems(): List<HappyCommunityTabItem> {
    // Only the money tab has isMoneySelected set; its iconRes is 0, so it shows
    // selectedBackgroundRes and selectedIconRes in place of a plain icon.
    return listOf(
        HappyCommunityTabItem(
            label = "首页",
            iconRes = R.drawable.home_tab_home_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "剧场",
            iconRes = R.drawable.home_tab_theater_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        ),
        HappyCommunityTabItem(
            label = "小说",
            iconRes = R.drawable.home_tab_novel_unselected,
            iconWidth = 19.dp,
            iconHeight = 18.dp
        ),
        HappyCommunityTabItem(
            label = "赚钱",
            iconRes = 0,
            selectedBackgroundRes = R.drawable.home_tab_money_background_selected,
            selectedIconRes = R.drawable.home_tab_money_icon_selected,
            iconWidth = 24.dp,
            iconHeight = 24.dp,
            moneySelectedIconWidth = 6.dp,
            moneySelectedIconHeight = 10.dp,
            isMoneySelected = true
        ),
        HappyCommunityTabItem(
            label = "我的",
            iconRes = R.drawable.home_tab_profile_unselected,
            iconWidth = 24.dp,
            iconHeight = 24.dp
        )
    )
}
