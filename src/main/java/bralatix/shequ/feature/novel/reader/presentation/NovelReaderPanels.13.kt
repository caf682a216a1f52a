package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent

@Composable
private fun ReaderBottomActionBar(
    chapterListOpen: Boolean,
    settingsOpen: Boolean,
    isFavorite: Boolean,
    scaleX: Float,
    scaleY: Float,
    itemScale: Float,
    modifier: Modifier = Modifier,
    onCatalogClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onFavoriteClick: () -> Unit = {}
) {
    // The alpha byte 0xD9 (217/255, about 85%) lets the page behind show faintly through the bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xD90F1116))
    ) {
        // The top border stays 1dp and is never scaled.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFF313136))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(50f, scaleX), top = pxY(14f, scaleY), end = pxX(50f, scaleX)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            ReaderActionItem("目录", R.drawable.reader_bottom_catalog, scaleX, itemScale, chapterListOpen, onCatalogClick)
            ReaderActionItem("设置", R.drawable.reader_bottom_settings, scaleX, itemScale, settingsOpen, onSettingsClick)
            // The favourite item is highlighted by the favourite state itself, not by an open
            // panel, and its label switches with that state.
            ReaderActionItem(if (isFavorite) "已收藏" else "加入收藏", R.drawable.reader_bottom_favorite, scaleX, itemScale, isFavorite, onFavoriteClick)
        }
        // Decorative only: a null content description keeps screen readers from announcing it.
        Image(
            painter = painterResource(R.drawable.reader_catalog_divider),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = pxY(12f, scaleY), bottom = pxY(10f, scaleY))
                .size(width = pxX(39f, scaleX), height = pxY(4f, scaleY))
        )
    }
}

// Prefers the selected volume, then the volume containing the active chapter, then the first volume.
private fun ReaderCatalogContent.resolveActiveVolumeNumber(selectedVolumeNumber: Int?, activeChapterNumber: Int): Int? {
    // A selected number that matches no volume is ignored and falls through. Chapter ranges
    // include both ends, so with volumes 1 (chapters 1..20) and 2 (21..40), no selection and
    // active chapter 21, this yields 2. Null comes back only when there are no volumes.
    return volumes.firstOrNull { selectedVolumeNumber != null && it.volumeNumber == selectedVolumeNumber }?.volumeNumber
        ?: volumes.firstOrNull { activeChapterNumber in it.startChapter..it.endChapter }?.volumeNumber
        ?: volumes.firstOrNull()?.volumeNumber
}
