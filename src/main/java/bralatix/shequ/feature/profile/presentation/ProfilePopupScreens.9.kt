package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
private fun ShareMethodItem(
    text: String,
    content: @Composable () -> Unit,
    screenWidth: Float,
    screenHeight: Float,
    fontScale: Float,
    onClick: () -> Unit,
) {
    // The smaller icon is chosen by matching the displayed label, so renaming this label silently
    // drops it back to the 40 size.
    val iconSize = if (text == "微信邀请") 34f.pxX(screenWidth) else 40f.pxX(screenWidth)
    Column(
        modifier = Modifier
            .heightIn(min = 68f.pxY(screenHeight))
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.05f))
                .border(1.dp, Color.White.copy(alpha = 0.04f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 8f.pxY(screenHeight)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 12.sp.scaled(fontScale),
                lineHeight = 12.sp.scaled(fontScale),
            ),
            textAlign = TextAlign.Center,
        )
    }
}


@Composable
private fun FaceToFaceIcon(screenWidth: Float) {
    // TopStart alignment makes the square offsets measure from the tile's top-left corner rather
    // than its centre.
    Box(
        modifier = Modifier
            .size(20f.pxX(screenWidth))
            .clip(RoundedCornerShape(6f.pxX(screenWidth)))
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF5ED4FF),
                        Color(0xFF2FC6FF),
                    )
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // 2x2 grid of small squares
        repeat(2) { row ->
            repeat(2) { column ->
                Box(
                    modifier = Modifier
                        .offset(
                            x = (4f + column * 7f).pxX(screenWidth),
                            y = (4f + row * 7f).pxX(screenWidth),
                        )
                        .size(3.5f.pxX(screenWidth))
                        .clip(RoundedCornerShape(1f.pxX(screenWidth)))
                        .background(Color(0xFF0F1116)),
                )
            }
        }
    }
}

/**
 * The plain string is wrapped with no spans, so no styling goes onto the clipboard.
 */
private fun copyToClipboard(clipboardManager: ClipboardManager, value: String) {
    clipboardManager.setText(AnnotatedString(value))
}
