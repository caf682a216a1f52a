package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY

// Share-goods panel: goods cards in rows of three, with two action buttons below them.
@Composable
private fun ShareGoodsPanel(scaleX: Float, scaleY: Float, scale: Float) {
    val goods = listOf(
        ShareGoodsItem("护肤礼盒", R.drawable.money_share_card_3),
        ShareGoodsItem("零食礼包", R.drawable.money_share_card_2),
        ShareGoodsItem("智能好物", R.drawable.money_share_card_1),
        ShareGoodsItem("运动装备", R.drawable.money_share_card_1),
        ShareGoodsItem("新款耳机", R.drawable.money_share_card_2),
        ShareGoodsItem("家居好物", R.drawable.money_share_card_3),
    )

    // Horizontal sizes use scaleX and vertical sizes use scaleY. The background colour is ARGB
    // with alpha 0x80, about half opacity.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(0.dp, 0.dp, pxX(12f, scaleX), pxX(12f, scaleX)))
            .background(Color(0x8023252B))
            .padding(start = pxX(15f, scaleX), top = pxY(16f, scaleY), end = pxX(15f, scaleX), bottom = pxY(18f, scaleY)),
        verticalArrangement = Arrangement.spacedBy(pxY(14f, scaleY)),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked(3) yields rows of at most three, so the six goods give two full rows. A count
        // not divisible by three leaves a shorter last row.
        goods.chunked(3).forEach { rowGoods ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(pxX(10f, scaleX)),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card gets weight 1, so cards in the same row split that row's width
                // equally.
                rowGoods.forEach { item ->
                    ShareGoodsCard(
                        title = item.title,
                        backgroundRes = item.backgroundRes,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        scale = scale,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
        // The two action buttons sit centred below the goods rows.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            SharePanelActionButton(
                "换一批",
                scaleX,
                scaleY,
                scale,
                false,
                false,
                true,
                {},
            )
            // This spacer sets a fixed scaled gap between the two buttons.
            Spacer(modifier = Modifier.width(pxX(12f, scaleX)))
            SharePanelActionButton(
                "更多商品",
                scaleX,
                scaleY,
                scale,
                false,
                true,
                false,
                {},
            )
        }
    }
}
