package bralatix.shequ.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One cell of [HappyCommunityTabBar]. When [iconBackgroundRes] is set, the bar draws it with
 * [overlayIconRes] on top instead of [iconRes].
 */
data class HappyCommunityTabItem(
    val label: String,
    @DrawableRes val iconRes: Int,
    @DrawableRes val iconBackgroundRes: Int? = null,
    @DrawableRes val overlayIconRes: Int? = null,
    val selected: Boolean = false,
    val iconWidth: Dp = 24.dp,
    val iconHeight: Dp = 24.dp,
    val overlayWidth: Dp = 24.dp,
    val overlayHeight: Dp = 24.dp,
)
