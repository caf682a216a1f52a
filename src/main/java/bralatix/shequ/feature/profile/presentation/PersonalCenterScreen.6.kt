package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Header shown when no user is signed in: settings and logout buttons on the right,
// then a welcome block next to a login button.
@Composable
private fun LoggedOutProfileHeader(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onLogoutClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Arrangement.End keeps both buttons at the right edge in declaration order, so settings
        // sits left of logout.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_settings,
                scaleX = scaleX,
                endOffset = 10f,
                onClick = onSettingsClick
            )
            // The gap between the buttons scales horizontally with scaleX, and the gap below the
            // row scales with scaleY.
            Spacer(modifier = Modifier.width(pxX(14f, scaleX)))
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_logout,
                scaleX = scaleX,
                startOffset = 10f,
                onClick = onLogoutClick
            )
        }

        Spacer(modifier = Modifier.height(pxY(20f, scaleY)))

        // SpaceBetween pins the text column to the start and the login button to the end. The
        // bottom padding is measured in Y units through scaleY, while the start padding uses
        // scaleX.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(8f, scaleX), bottom = pxY(6f, scaleY)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(pxY(6f, scaleY))
            ) {
                // Font sizes go through scaled with fontScale, separately from the layout scales,
                // so text size can vary independently of spacing.
                Text(
                    text = "\u6b22\u8fce\u6765\u5230\u6b22\u4e50\u793e\u533a",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(18.sp, fontScale),
                        fontWeight = FontWeight.Medium
                    )
                )
                Text(
                    text = "\u91cd\u65b0\u5b9a\u4e49\u793e\u533a\u7684\u672a\u6765",
                    color = Color(0xFF7E838F),
                    style = TextStyle(
                        fontSize = scaled(13.sp, fontScale),
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // The order matters. clip comes before background and clickable so the fill and the
            // press ripple take the rounded shape. padding comes after clickable so the whole
            // padded area, not just the text, responds to taps.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(pxX(8f, scaleX)))
                    .background(Color(0xFF26B320))
                    .clickable(onClick = onLoginClick)
                    .padding(horizontal = pxX(20f, scaleX), vertical = pxY(8f, scaleY))
            ) {
                Text(
                    text = "\u7acb\u5373\u767b\u5f55",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(15.sp, fontScale),
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}
