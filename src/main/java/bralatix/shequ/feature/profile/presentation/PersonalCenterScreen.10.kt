package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Order-status section of the personal center screen:
// a row of four order items, each with its icon, label and optional badge.
@Composable
private fun OrderSection(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        OrderItem("待支付", R.drawable.profile_order_pay, null, scaleX, scaleY, fontScale)
        // Badge text is shown as given; "99+" is passed in as text, not capped here.
        OrderItem("待发货", R.drawable.profile_order_ship, "5", scaleX, scaleY, fontScale)
        OrderItem("待收货", R.drawable.profile_order_receive, "99+", scaleX, scaleY, fontScale)
        OrderItem("退款/售后", R.drawable.profile_order_refund, null, scaleX, scaleY, fontScale)
    }
}

@Composable
private fun OrderItem(
    label: String,
    iconRes: Int,
    badge: String?,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        // Fixed 72 by 44 cell that centers the icon.
        Box(modifier = Modifier.size(width = pxX(72f, scaleX), height = pxY(44f, scaleY)), contentAlignment = Alignment.Center) {
            // Both sides use pxX, so the icon stays square even when scaleX and scaleY differ.
            Box(modifier = Modifier.size(pxX(28f, scaleX)), contentAlignment = Alignment.TopStart) {
                // The label below carries the meaning, so the icon has no content description.
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.matchParentSize())
                // Only a non-null, non-blank badge is drawn, so null, "" or spaces all give a bare
                // icon. The badge sits at the top-right corner of the 28-unit icon box and
                // overlaps the icon.
                if (!badge.isNullOrBlank()) {
                    IconCountBadge(
                        badge,
                        scaleX,
                        scaleY,
                        fontScale,
                        Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
        Text(
            text = label,
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = 11.sp.scaled(fontScale))
        )
    }
}
