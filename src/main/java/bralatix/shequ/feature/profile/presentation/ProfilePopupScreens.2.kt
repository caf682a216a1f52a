package bralatix.shequ.feature.profile.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
private fun ProfilePopupScaffold(
    onBack: () -> Unit,
    content: @Composable (scaleX: Float, scaleY: Float, fontScale: Float) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Layout is designed on a 375 x 812 dp frame; on a 390 dp wide screen scaleX is 390 / 375
        // = 1.04, so a 312 dp card becomes about 324 dp wide.
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // Text scales with width only, so font size tracks horizontal space and not screen height.
        val fontScale = scaleX
        // The whole dimmed scrim calls onBack on tap, with no ripple because indication is null.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack,
                ),
        ) {
            content(scaleX, scaleY, fontScale)
        }
    }
}

@Composable
private fun CenterPopupCard(
    imageRes: Int,
    cardWidthDp: Float,
    cardHeightDp: Float,
    scaleX: Float,
    scaleY: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .width(pxX(cardWidthDp, scaleX))
                .height(pxY(cardHeightDp, scaleY)),
        ) {
            // FillBounds stretches the artwork to the card box, whose width and height scale
            // separately, so its aspect ratio follows the screen.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Drawn after the image so the text sits on top of the card art.
            content()
        }
    }
}

@Composable
private fun MentorInfoRow(
    label: String,
    value: String,
    action: String?,
    scaleX: Float,
    scaleY: Float,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A fixed label width keeps the values of stacked rows starting at the same x.
        Text(
            text = label,
            modifier = Modifier.width(pxX(70f, scaleX)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, scaleX),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, scaleX),
            ),
        )
        // weight(1f) with one line and ellipsis lets a long value shrink, so the action chip stays
        // on screen.
        Text(
            text = value,
            modifier = Modifier
                .weight(1f)
                .padding(start = pxX(8f, scaleX)),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, scaleX),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, scaleX),
            ),
        )
        // A null action shows no chip; a chip with a null onClick is shown but does nothing on
        // tap.
        if (action != null) {
            // clickable comes after clip, so the ripple stays inside the rounded shape, and before
            // the inner padding, so that padding is part of the tap area.
            Text(
                text = action,
                modifier = Modifier
                    .padding(start = pxX(10f, scaleX))
                    .clip(RoundedCornerShape(11.dp))
                    .background(Color.White)
                    .then(if (onClick == null) Modifier else Modifier.clickable(onClick = onClick))
                    .padding(horizontal = pxX(11f, scaleX), vertical = pxY(5f, scaleY)),
                color = Color(0xFF111111),
                style = TextStyle(
                    fontSize = scaled(12.sp, scaleX),
                    lineHeight = scaled(12.sp, scaleX),
                ),
            )
        }
    }
}

@Composable
private fun MentorPopupScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val manager = LocalClipboardManager.current
    ProfilePopupScaffold(onBack) { scaleX, scaleY, fontScale ->
        CenterPopupCard(R.drawable.profile_popup_card_mentor, 312f, 226f, scaleX, scaleY) {
            Text(
                text = "您的导师",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = pxY(20f, scaleY)),
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(18.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(18.sp, fontScale),
                ),
            )
            // The top padding of 74 places the rows below the title drawn at top 20.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = pxX(37f, scaleX),
                        top = pxY(74f, scaleY),
                        end = pxX(28f, scaleX),
                    ),
                verticalArrangement = Arrangement.spacedBy(pxY(16f, scaleY)),
            ) {
                MentorInfoRow("导师ID:", "10009", null, scaleX, fontScale)
                // Keyed on context so the same lambda is reused across recompositions and replaced
                // only when the context changes.
                val onDial = remember(context) {
                    {
                        // Failures to open the dialer are ignored.
                        runCatching {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call.
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:12300000000")))
                        }
                        // Gives the lambda a Unit result so it matches the row's () -> Unit click
                        // type.
                        Unit
                    }
                }
                MentorInfoRow("手机号:", "123****0000", "拨打", scaleX, fontScale, onDial)
                val onCopy = remember(manager) {
                    { copyToClipboard(manager, "example-mentor-01") }
                }
                MentorInfoRow("微信号:", "example-mentor-01", "复制", scaleX, fontScale, onCopy)
            }
        }
    }
}

@Composable
private fun FansPopupScreen(onBack: () -> Unit) {
    // The card shows only its background image.
    ProfilePopupScaffold(onBack) { scaleX, scaleY, _ ->
        CenterPopupCard(R.drawable.profile_popup_card_fans, 312f, 226f, scaleX, scaleY) {
        }
    }
}

@Composable
private fun ServicePopupScreen(onBack: () -> Unit) {
    val manager = LocalClipboardManager.current
    ProfilePopupScaffold(onBack) { scaleX, scaleY, fontScale ->
        CenterPopupCard(R.drawable.profile_popup_card_service, 312f, 226f, scaleX, scaleY) {
            MentorInfoRow(
                label = "微信号:",
                value = "example-service-01",
                action = "复制",
                scaleX = scaleX,
                scaleY = fontScale,
                onClick = { copyToClipboard(manager, "example-service-01") },
            )
        }
    }
}

private fun copyToClipboard(
    clipboardManager: ClipboardManager,
    value: String,
) {
    // Replaces whatever the clipboard held with the plain text value.
    clipboardManager.setText(AnnotatedString(value))
}
