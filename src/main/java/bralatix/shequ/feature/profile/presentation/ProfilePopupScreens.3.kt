package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
internal fun ServicePopupScreen(
    clipboardManager: ClipboardManager,
    widthScale: Float,
    heightScale: Float,
    textScale: Float
) {
    // Child offsets are in this card's 312×180 canvas units. Horizontal offsets go through pxX
    // with widthScale and vertical ones through pxY with heightScale, so the layout stretches with
    // the card.
    CenterPopupCard(
        background = R.drawable.profile_popup_card_service,
        canvasWidth = 312f,
        canvasHeight = 180f,
        widthScale = widthScale,
        heightScale = heightScale
    ) {
        // The line height equals the font size, so the title adds no extra leading below its
        // 20-unit top offset.
        Text(
            text = "客服微信",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = pxY(20f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = 18.sp.scaled(textScale),
                lineHeight = 18.sp.scaled(textScale),
                fontWeight = FontWeight.Bold
            )
        )
        // The row starts at a fixed 66 units rather than being centred, so the label stays in
        // place whatever the value's length.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(66f, widthScale), top = pxY(68f, heightScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            PopupLabelText("微信号:", widthScale, textScale, 48f)
            Text(
                text = "示例服务号",
                modifier = Modifier.padding(start = pxX(4f, widthScale)),
                color = Color.White,
                style = popupValueTextStyle(textScale)
            )
        }
        // The copied text must match the value shown in the row above. They are separate literals,
        // so change both together.
        PopupPrimaryButton(
            text = "复制微信",
            iconRes = R.drawable.profile_popup_copy_icon,
            widthScale = widthScale,
            heightScale = heightScale,
            textScale = textScale,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = pxY(30f, heightScale)),
            onClick = { copyToClipboard(clipboardManager, "示例服务号") }
        )
    }
}

@Composable
private fun InviteShareChoiceScreen(
    onClose: () -> Unit,
    onShare: () -> Unit
) {
    // The scale factors come from the scaffold here, whereas ServicePopupScreen takes them as
    // parameters.
    ProfileBottomSheetScaffold(onClose) { widthScale, heightScale, textScale ->
        Column {
            // Sharing is the only action on this sheet. onClose goes to the scaffold, not to this
            // button.
            PopupPrimaryButton(
                text = "分享好友",
                iconRes = R.drawable.profile_popup_share_icon,
                widthScale = widthScale,
                heightScale = heightScale,
                textScale = textScale,
                modifier = Modifier.padding(top = pxY(20f, heightScale)),
                onClick = onShare
            )
        }
    }
}
