package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Shared row and label composables used by the profile popup: a label and value
// row, a mentor row with an optional tappable action, a fixed-width label, and
// the text style for popup values.
@Composable
private fun PopupInfoRow(
    label: String,
    value: String,
    containerWidth: Float,
    textScale: Float,
    labelWidthDp: Float = 54f,
    gapDp: Float = 18f
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PopupLabelText(
            text = label,
            containerWidth = containerWidth,
            textScale = textScale,
            widthDp = labelWidthDp
        )
        // weight(1f) gives the value the width after the fixed label. The start gap sits inside
        // that share, and single-line ellipsis keeps every row the same height.
        Text(
            text = value,
            color = Color.White,
            style = popupValueTextStyle(textScale),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = pxX(gapDp, containerWidth))
                .weight(1f)
        )
    }
}

/**
 * Uses the same 54 label width and 18 gap as the PopupInfoRow defaults, so mentor values line up
 * with the other rows.
 */
@Composable
private fun MentorInfoRow(
    label: String,
    value: String,
    copyText: String?,
    containerWidth: Float,
    textScale: Float,
    onCopyClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PopupLabelText(text = label, containerWidth = containerWidth, textScale = textScale)
        // The value is weighted while the copy text is not, so the Row measures the copy text
        // first and the value takes only what is left. A long value is ellipsized instead of
        // pushing the action out of the row.
        Text(
            text = value,
            color = Color.White,
            style = popupValueTextStyle(textScale),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = pxX(18f, containerWidth))
                .weight(1f)
        )
        // The copy action appears only when both the text and the handler are given, so a label
        // with no handler draws nothing rather than a dead tap target.
        if (copyText != null && onCopyClick != null) {
            Text(
                text = copyText,
                color = Color(0xFF26B320),
                style = TextStyle(
                    fontSize = scaled(12.sp, textScale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaled(12.sp, textScale)
                ),
                modifier = Modifier.noRippleClickable(onClick = onCopyClick)
            )
        }
    }
}

@Composable
private fun PopupLabelText(
    text: String,
    containerWidth: Float,
    textScale: Float,
    widthDp: Float = 54f
) {
    Text(
        text = text,
        color = Color(0xFF7E838F),
        style = TextStyle(
            fontSize = scaled(14.sp, textScale),
            fontWeight = FontWeight.Medium,
            lineHeight = scaled(14.sp, textScale)
        ),
        modifier = Modifier.width(pxX(widthDp, containerWidth))
    )
}

/**
 * Line height equals font size, which keeps each value row as tall as one line of text.
 */
private fun popupValueTextStyle(textScale: Float): TextStyle = TextStyle(
    fontSize = scaled(15.sp, textScale),
    fontWeight = FontWeight.Medium,
    lineHeight = scaled(15.sp, textScale)
)
