package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// This file holds one part of a larger set of top-level functions for the profile popup screens.
// This part contains the invite share choice content and the invite share preview wrapper.
// Used here, declared in other parts:
// ShareMethodItem(s: String, icon: @Composable () -> Unit, scaleX: Float, scaleY: Float, textScale: Float, onClick: () -> Unit)
// FaceToFaceIcon(scaleX: Float)
// InviteSharePreviewContent(onClick: () -> Unit, clipboardManager: ClipboardManager, boxScope: BoxWithConstraintsScope)
@Composable
private fun InviteShareChoiceScreen(onClick: () -> Unit) = BoxWithConstraints(Modifier.fillMaxSize()) {
    // Sizes are given for a 375x812 design frame and scaled to the actual box; a 390-wide box
    // gives scaleX 1.04.
    val scaleX = maxWidth.value / 375f
    val scaleY = maxHeight.value / 812f
    // Text uses the smaller factor so it never grows faster than either axis; at 390x700, scaleX
    // is 1.04 and scaleY about 0.862, so text scales by 0.862.
    val textScale = minOf(scaleX, scaleY)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16f.pxX(scaleX), topEnd = 16f.pxX(scaleX)))
            .background(Color(0xFF0F1116))
            .padding(bottom = 22f.pxY(scaleY)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(R.drawable.profile_popup_share_header),
            null,
            modifier = Modifier.padding(top = 8f.pxY(scaleY)).size(82f.pxX(scaleX), 4f.pxY(scaleY))
        )
        Text(
            "请选择分享方式",
            modifier = Modifier.padding(top = 10f.pxY(scaleY)),
            color = Color.White,
            style = TextStyle(fontSize = 15.sp.scaled(textScale), fontWeight = FontWeight.Bold, lineHeight = 15.sp.scaled(textScale))
        )
        Row(
            modifier = Modifier.padding(top = 20f.pxY(scaleY)),
            horizontalArrangement = Arrangement.spacedBy(80f.pxX(scaleX)),
            verticalAlignment = Alignment.Top
        ) {
            // Both methods get the same onClick, so the choice made here does not change which
            // callback fires.
            ShareMethodItem("微信邀请", { Image(painterResource(R.drawable.profile_popup_share_wechat), null, modifier = Modifier.size(16f.pxX(scaleX))) }, scaleX, scaleY, textScale, onClick)
            ShareMethodItem("面对面扫码", { FaceToFaceIcon(scaleX) }, scaleX, scaleY, textScale, onClick)
        }
    }
}

@Composable
private fun InviteSharePreviewScreen(onClick: () -> Unit) {
    // The clipboard manager is read here and handed to the preview content as a parameter.
    val clipboardManager = LocalClipboardManager.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // The box scope is passed down so the preview content can size itself against these same
        // constraints.
        InviteSharePreviewContent(onClick, clipboardManager, this)
    }
}
