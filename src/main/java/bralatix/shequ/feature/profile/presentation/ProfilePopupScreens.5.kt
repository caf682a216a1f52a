package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min

import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Draws the invite-share popup over a blurred copy of the profile screen. Sizes derive from the
 * scope's max width and height.
 */
@Composable
private fun inviteSharePreviewContent(
    onClose: () -> Unit,
    clipboardManager: androidx.compose.ui.platform.ClipboardManager,
    scope: BoxWithConstraintsScope,
) {
    // Scale factors relative to the 375x812 design frame.
    val scaleX = scope.maxWidth.value / 375f
    val scaleY = scope.maxHeight.value / 812f
    // Text scales by the smaller axis so it fits both ways. On a 375x667 screen, scaleX is 1.0 and
    // scaleY is about 0.82, so the 18sp title becomes about 14.8sp.
    val minScale = min(scaleX, scaleY)
    Box(modifier = Modifier.fillMaxSize()) {
        // Box stacks children in order, so the blurred profile is drawn first and the dim overlay
        // after it covers it.
        Box(modifier = Modifier.fillMaxSize().blur(6.dp)) {
            PersonalCenterRoute()
        }
        Box(modifier = Modifier.fillMaxSize().background(Color(0x5C0F1116)))
        // Padding after verticalScroll pads the scrolled content, so the 69 top offset scrolls
        // away with the cards.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = pxY(69f, scaleY)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CenterPopupCard(image = R.drawable.profile_popup_card_invite_wechat, width = 312f, height = 205f, scaleX = scaleX, scaleY = scaleY) {
                Text(text = "邀请好友注册", color = Color.White, style = TextStyle(fontSize = 18.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 18.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(20f, scaleY)))
                Text(text = "1、口令已经生成\n2、去微信「粘贴」发送给好友", color = Color.White, style = TextStyle(fontSize = 14.sp.scaled(minScale), fontWeight = FontWeight.Medium, lineHeight = 26.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopStart).padding(start = pxX(61f, scaleX), top = pxY(68f, scaleY)))
                // Keyed on clipboardManager, so the button gets the same callback across
                // recompositions until the manager changes.
                PopupPrimaryButton("复制到微信", R.drawable.profile_popup_copy_icon, scaleX, scaleY, minScale, Modifier.align(Alignment.BottomCenter).padding(bottom = pxY(28f, scaleY)), remember(clipboardManager) { { copyToClipboard(clipboardManager, "欢乐社区邀请码：BRALATIX-2026") } })
            }
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            PopupCloseButton(scaleX, onClose)
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            CenterPopupCard(image = R.drawable.profile_popup_card_invite_qrcode, width = 312f, height = 239f, scaleX = scaleX, scaleY = scaleY) {
                Text(text = "邀请好友注册", color = Color.White, style = TextStyle(fontSize = 18.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 18.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(20f, scaleY)))
                // Both sides use pxX, so the QR code stays square whatever the screen's aspect
                // ratio.
                Image(painter = painterResource(R.drawable.profile_popup_invite_qrcode), contentDescription = null, modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(68f, scaleY)).size(pxX(120f, scaleX)))
                Text(text = "可使用微信扫码", color = Color.White, style = TextStyle(fontSize = 14.sp.scaled(minScale), fontWeight = FontWeight.Medium, lineHeight = 22.sp.scaled(minScale)), modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = pxY(24f, scaleY)))
            }
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            // Each card has its own close button, and both call the same onClose.
            PopupCloseButton(scaleX, onClose)
            Spacer(modifier = Modifier.height(pxY(32f, scaleY)))
        }
    }
}
