package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
private fun MessageMetric(
    count: String,
    screenWidth: Float,
    screenHeight: Float,
    fontScale: Float,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .then(
                if (onClick != null) {
                    Modifier.noRippleClickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .width(pxX(72f, screenWidth))
            .padding(start = pxX(14f, screenWidth)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(
                width = pxX(72f, screenWidth),
                height = pxY(44f, screenHeight)
            ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier.size(pxX(28f, screenWidth)),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.profile_metric_message_exact),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
                if (count.isNotBlank()) {
                    IconCountBadge(
                        count = count,
                        screenWidth = screenWidth,
                        screenHeight = screenHeight,
                        fontScale = fontScale,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
        Text(
            text = "我的消息",
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(11.sp, fontScale)),
            modifier = Modifier.padding(top = pxY(7f, screenHeight))
        )
    }
}

@Composable
private fun OrderSection(
    screenWidth: Float,
    screenHeight: Float,
    fontScale: Float
) {
    ProfileBlock(
        title = "商城订单",
        subtitle = "全部",
        screenWidth = screenWidth,
        screenHeight = screenHeight,
        fontScale = fontScale
    ) {
        orderSectionContent(
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            fontScale = fontScale
        )
    }
}
