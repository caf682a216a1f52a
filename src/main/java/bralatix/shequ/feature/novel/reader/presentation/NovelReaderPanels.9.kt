package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogVolume

@Composable
private fun VolumeDropdownMenu(
    list: List<ReaderCatalogVolume>,
    selectedVolumeNumber: Int,
    scale: Float,
    verticalScale: Float,
    textScale: Float,
    modifier: Modifier = Modifier,
    onVolumeSelected: (Int) -> Unit,
) {
    // The clip comes before the background so the fill follows the rounded corners, and the border
    // reuses that shape. Horizontal sizes follow scale and vertical padding follows verticalScale.
    Column(
        modifier = modifier
            .width(pxX(137.0f, scale))
            .clip(RoundedCornerShape(pxX(10.0f, scale)))
            .background(Color(4281019700L))
            .border(1.dp, Color(4281348666L), RoundedCornerShape(pxX(10.0f, scale)))
            .padding(horizontal = pxX(12.0f, scale), vertical = pxY(8.0f, verticalScale)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list.forEachIndexed { index, volume ->
            val text = volume.title
            // Selection matches on volumeNumber, not list position, so no entry is highlighted
            // when no volume carries that number, and every entry sharing it is.
            val selected = volume.volumeNumber == selectedVolumeNumber
            val color = if (selected) Color(4280726304L) else Color(4290758098L)
            // The line height equals the font size, so each row's height comes from the padding
            // rather than from line spacing.
            val fontSize = 13.sp.scaled(textScale)
            val fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
            // The click handler is attached before the padding, so the 12-unit vertical padding is
            // part of the tap target.
            val modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onVolumeSelected(volume.volumeNumber) }
                .padding(vertical = pxY(12.0f, verticalScale))
            Text(
                text = text,
                modifier = modifier,
                color = color,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    lineHeight = fontSize
                )
            )
            // Divider between entries, none after the last one
            if (index != list.lastIndex) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color(4282006853L))
                )
            }
        }
    }
}

@Composable
fun ReaderSettingsScreen(
    uiState: ReaderSettingsUiState,
    darkTheme: Boolean = false,
    scale: Float,
    selectedVolumeNumber: Int,
    onBack: () -> Unit = {},
    onReset: () -> Unit = {},
    onFontScaleChange: (Float) -> Unit = {},
    onVolumeSelected: (Int) -> Unit = {},
    onRefresh: () -> Unit = {},
) {
    val localState = uiState.settings
    // When settings are null the screen renders nothing, not even a back control, until a later
    // state supplies them.
    if (localState == null) {
        return
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The BoxWithConstraints scope is passed as the last argument.
        readerSettingsContent(
            onBack,
            darkTheme,
            onReset,
            onRefresh,
            scale,
            onFontScaleChange,
            selectedVolumeNumber,
            onVolumeSelected,
            this
        )
    }
}
