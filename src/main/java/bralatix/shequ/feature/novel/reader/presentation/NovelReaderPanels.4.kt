package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// The content of the reader launching screen, laid out inside a box with constraints
// and scaled to its size.
@Composable
internal fun BoxWithConstraintsScope.ReaderLaunchingScreenContent(topText: String, mainText: String) {
    // Sizes are given in a 375 x 812 design frame; each axis gets its own factor from the actual
    // box size.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    // Text uses the smaller factor so it fits both axes. For example, a 750 x 812 box gives
    // widthScale 2 and heightScale 1, so text stays at scale 1.
    val scale = minOf(widthScale, heightScale)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = pxX(30f, widthScale),
                top = pxY(54f, heightScale),
                end = pxX(30f, widthScale),
                bottom = pxY(28f, heightScale)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = topText,
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(14.sp, scale), lineHeight = scaled(14.sp, scale))
        )
        // The size comes from widthScale alone, so the image stays square whatever the box's
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.filter_back),
            contentDescription = null,
            modifier = Modifier
                .padding(top = pxY(2f, heightScale))
                .size(pxX(20f, widthScale))
        )
        Text(
            text = "阅读器启动中",
            modifier = Modifier.padding(top = pxY(4f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = scaled(24.sp, scale),
                lineHeight = scaled(24.sp, scale)
            )
        )
        // weight(1f) gives this text all height the other children leave over, which holds the
        // footer row at the bottom of the padded column.
        Text(
            text = mainText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = pxY(20f, heightScale)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = scaled(20.sp, scale),
                lineHeight = scaled(38.sp, scale)
            )
        )
        // The two labels sit at opposite edges because of SpaceBetween.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "穿山甲短故事",
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = scaled(12.sp, scale), lineHeight = scaled(12.sp, scale))
            )
            Text(
                text = "请稍候",
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = scaled(12.sp, scale), lineHeight = scaled(12.sp, scale))
            )
        }
    }
}
