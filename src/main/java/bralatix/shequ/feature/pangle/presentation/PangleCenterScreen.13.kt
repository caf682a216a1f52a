package bralatix.shequ.feature.pangle.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Share card: a picture with a share button over it, the reward line and the title below,
// laid out from the given scale values.
@Composable
private fun ShareGoodsCard(
    title: String,
    imageRes: Int,
    scaleX: Float,
    scaleY: Float,
    scaleDensity: Float,
    modifier: Modifier = Modifier
) {
    // Children are centered horizontally, so the reward row and the title sit centered under the
    // full-width picture.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(98f, scaleY))
                .clip(RoundedCornerShape(pxX(8f, scaleX)))
        ) {
            // FillBounds stretches the picture to the box's width and its 98 height with no aspect
            // ratio kept; the parent's clip rounds its corners.
            Image(painterResource(imageRes), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.FillBounds)
            // Modifier order matters: the outer padding lifts the button 10 above the bottom edge,
            // and the inner padding sits inside the background and the click area.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = pxY(10f, scaleY))
                    .clip(RoundedCornerShape(pxX(8f, scaleX)))
                    .background(Color(0x990F1116))
                    .clickable {}
                    .padding(horizontal = pxX(18f, scaleX), vertical = pxY(6f, scaleY)),
            ) {
                // lineHeight equals fontSize, so the vertical padding alone sets the button's
                // extra height.
                Text("去分享", color = Color.White, style = TextStyle(fontSize = scaled(12.sp, scaleDensity), fontWeight = FontWeight.Medium, lineHeight = scaled(12.sp, scaleDensity)))
            }
        }
        Row(
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both sides use pxX, so the icon stays square whatever scaleY is.
            Image(painterResource(R.drawable.money_share_reward_icon), contentDescription = null, modifier = Modifier.size(pxX(12f, scaleX)), contentScale = ContentScale.FillBounds)
            // The leading space separates the text from the icon.
            Text(" 得200积分", color = Color.White, style = TextStyle(fontSize = scaled(12.sp, scaleDensity), fontWeight = FontWeight.Medium, lineHeight = scaled(12.sp, scaleDensity)))
        }
        Text(title, modifier = Modifier.padding(top = pxY(4f, scaleY)), color = Color.White.copy(alpha = 0.82f), style = TextStyle(fontSize = scaled(11.sp, scaleDensity), lineHeight = scaled(11.sp, scaleDensity)))
    }
}
