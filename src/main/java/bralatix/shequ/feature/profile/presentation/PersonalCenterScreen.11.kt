package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Small pill-shaped count badge, shifted to sit over the top-right corner of an icon.
@Composable
private fun IconCountBadge(
    count: String,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    modifier: Modifier = Modifier,
) {
    // Offset comes before clip and background, so the whole pill moves. A 999.dp radius keeps the
    // ends fully round at any height.
    Box(
        modifier = modifier
            .offset(x = pxX(10f, widthScale), y = (-pxY(8f, heightScale)))
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFF26B320))
            .padding(horizontal = pxX(if (count.length > 1) 5f else 7f, widthScale), vertical = pxY(2f, heightScale)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = count,
            color = Color(0xFF23252B),
            style = TextStyle(fontSize = 9.sp.scaled(fontScale), fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Grid of six service entries, of which only four take a handler from the caller.
 */
@Composable
private fun ServiceSection(
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onTutor: () -> Unit,
    onFans: () -> Unit,
    onSupport: () -> Unit,
    onInvite: () -> Unit,
) {
    // Remembered no-op lambdas, so these two entries pass the same instance on every
    // recomposition.
    val guide = remember { {} }
    val goods = remember { {} }
    // List order sets grid position: chunked(3) gives rows [invite, guide, support] and [goods,
    // tutor, fans].
    val items = listOf(
        Triple("邀请好友", R.drawable.profile_service_invite, onInvite),
        Triple("新手指导", R.drawable.profile_service_guide, guide),
        Triple("客服中心", R.drawable.profile_service_support, onSupport),
        Triple("商品库", R.drawable.profile_service_goods, goods),
        Triple("查询导师", R.drawable.profile_service_tutor, onTutor),
        Triple("我的粉丝", R.drawable.profile_service_fans, onFans),
    )
    ProfileBlock("其他服务", widthScale, heightScale, fontScale) {
        Column(verticalArrangement = Arrangement.spacedBy(pxY(20f, heightScale)), horizontalAlignment = Alignment.Start) {
            // Entries are laid out three per row.
            items.chunked(3).forEach { rowItems ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                    // If the count is not a multiple of three, SpaceEvenly spreads a short last
                    // row across the full width, so it won't line up with the columns above.
                    rowItems.forEach {
                        ServiceItem(title = it.first, iconRes = it.second, widthScale = widthScale, heightScale = heightScale, fontScale = fontScale, onClick = it.third)
                    }
                }
            }
        }
    }
}
