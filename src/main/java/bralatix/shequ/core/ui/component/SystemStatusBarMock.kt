/*
 * Draws a top-aligned row, left to right: a white rounded bar, a gap, a second white rounded bar,
 * another gap and a drawable icon. Every size comes from the caller, so the row is as wide as the
 * sum of the three widths and two gaps. The icon has a null content description, so accessibility
 * services skip it.
 */
package bralatix.shequ.core.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bralatix.shequ.R

@Composable
fun SystemStatusBarMock(
    bar1Width: Dp,
    bar1Height: Dp,
    bar2Width: Dp,
    bar2Height: Dp,
    iconWidth: Dp,
    iconHeight: Dp,
    gap1: Dp,
    gap2: Dp,
    modifier: Modifier = Modifier,
) {
    // With top alignment, bars of different heights share a top edge: for bar1Height 4.dp and
    // bar2Height 8.dp, the first bar ends 4dp above the second.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        // Clipping comes before the background so that the white fill is drawn inside the 2dp
        // rounded corners rather than as a square.
        Box(
            modifier = Modifier
                .width(bar1Width)
                .height(bar1Height)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White),
        )
        Spacer(modifier = Modifier.width(gap1))
        Box(
            modifier = Modifier
                .width(bar2Width)
                .height(bar2Height)
                .clip(RoundedCornerShape(2.dp))
                .background(Color.White),
        )
        Spacer(modifier = Modifier.width(gap2))
        // iconWidth and iconHeight are applied separately, so the drawable is scaled to that box
        // even if its own aspect ratio differs.
        Image(
            painter = painterResource(id = R.drawable.onboarding_status_signal),
            contentDescription = null,
            modifier = Modifier.size(iconWidth, iconHeight),
        )
    }
}
