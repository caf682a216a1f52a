/*
 * Shows a modal permission-rationale prompt as a Compose dialog: a fixed-width dark card over a
 * stretched background image, holding a title, a message, a confirm pill and a cancel text link.
 * The composable keeps no state, so the caller decides when it is shown. Back press, an outside
 * tap and the cancel link all go to onDismiss, while only the pill calls onConfirm.
 */
package bralatix.shequ.core.permission

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors

/**
 * Nothing here hides the dialog after a click, so the caller must stop composing it in both
 * callbacks or it stays on screen.
 */
@Composable
fun PermissionRationaleDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Both DialogProperties flags are true, so back presses and taps outside the card reach
    // onDismissRequest and act the same as tapping the cancel link.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // One shape serves both clip and border, so the 1dp outline follows the same 20dp corners
        // as the clipped fill.
        val cardShape = RoundedCornerShape(20.dp)
        // Clip comes before background so the fill stays inside the rounded corners; the width is
        // fixed, and the height wraps the Column.
        Box(
            modifier = Modifier
                .width(312.dp)
                .clip(cardShape)
                .background(Color(0xFF0F1116))
                .border(1.dp, Color.White.copy(alpha = 0.1f), cardShape),
        ) {
            // matchParentSize takes the Box's size after the Column is measured, so the image
            // never changes the card's height, and FillBounds stretches it without keeping its
            // aspect ratio.
            Image(
                painter = painterResource(R.drawable.home_benefits_secondary_card),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )

            Column(
                modifier = Modifier.padding(horizontal = 21.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 18.sp,
                        lineHeight = 26.sp,
                        fontWeight = FontWeight.Bold,
                    ),
                )
                // The Column centres each child, so a one-line message sits centred as a block,
                // while wrapped lines align left within it.
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 16.dp),
                    color = Color.White,
                    textAlign = TextAlign.Left,
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )

                // The 40dp corner radius is more than half the 46dp height, so the pill's ends are
                // fully round; clickable comes after clip, so the ripple is clipped too.
                Box(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .width(180.dp)
                        .height(46.dp)
                        .clip(RoundedCornerShape(40.dp))
                        .background(HappyCommunityColors.primary)
                        .clickable(onClick = onConfirm),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = "确定",
                        color = Color(0xFF161E31),
                        style = TextStyle(
                            fontSize = 14.sp,
                            lineHeight = 22.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                    )
                }

                // Padding sits outside clickable, so the 8dp gap above the label is not part of
                // the tap area.
                Text(
                    text = "取消",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .clickable(onClick = onDismiss),
                    color = Color(0xFF7E838F),
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 22.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
            }
        }
    }
}
