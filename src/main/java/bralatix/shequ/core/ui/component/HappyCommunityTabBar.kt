/*
 * Draws a fixed-height bottom tab bar on a dark background with a thin top divider, and lays out
 * one clickable cell per item evenly across the width. Each cell stacks a 24dp icon area over a
 * small label. The icon is either layered (a background plus an optional overlay) or a single
 * sized icon, depending on whether the item has a background resource. The label's colour and
 * weight follow the item's selected flag. A tap passes that item back through the caller's
 * callback; the bar holds no selection state, so callers must supply updated items to move the
 * highlight.
 */
package bralatix.shequ.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HappyCommunityTabBar(
    items: List<HappyCommunityTabItem>,
    onItemClick: (HappyCommunityTabItem) -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Height stays 83dp whatever the item count. With 75dp cells and SpaceEvenly, four items take
    // 300dp and the remaining width is split into five equal gaps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(83.dp)
            .background(Color(0xFF0F1116)),
    ) {
        // The divider sits at the top of the Box, and the Row's 13.5dp top padding keeps the cells
        // clear of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF313136)),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.5.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Each cell's lambda captures its own item, so the callback receives exactly the item
            // tapped.
            items.forEach { item ->
                TabBarCell(
                    item = item,
                    onClick = { onItemClick(item) },
                )
            }
        }
    }
}

@Composable
private fun TabBarCell(
    item: HappyCommunityTabItem,
    onClick: () -> Unit,
) {
    // The no-ripple click covers the whole 75dp column, so both icon and label respond to taps.
    Column(
        modifier = Modifier
            .width(75.dp)
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.height(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            // When a background is present, iconRes is not drawn; the overlay is centred over the
            // 24dp background at overlayWidth by overlayHeight.
            if (item.iconBackgroundRes != null) {
                Image(
                    painter = painterResource(item.iconBackgroundRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                item.overlayIconRes?.let { overlayIcon ->
                    Image(
                        painter = painterResource(overlayIcon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = item.overlayWidth,
                            height = item.overlayHeight,
                        ),
                    )
                }
            } else {
                // Without a background, only iconRes is shown, at its own width and height,
                // centred in the 24dp-high box.
                Image(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(
                        width = item.iconWidth,
                        height = item.iconHeight,
                    ),
                )
            }
        }

        // Line height equals the 10sp font size, keeping the label tight under the icon. Selected
        // items turn green and bold, the others grey and normal.
        Text(
            text = item.label,
            modifier = Modifier.padding(top = 1.dp),
            color = if (item.selected) Color(0xFF26B320) else Color(0xFF7E838F),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 10.sp,
                fontWeight = if (item.selected) FontWeight.Bold else FontWeight.Normal,
                lineHeight = 10.sp,
            ),
        )
    }
}
