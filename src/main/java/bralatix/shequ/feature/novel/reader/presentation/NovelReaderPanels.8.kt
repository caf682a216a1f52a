package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogChapter
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogContent
import bralatix.shequ.feature.novel.reader.domain.model.ReaderCatalogVolume

/**
 * Header row for the catalog: chapter count and status on the left, volume toggle and sort order
 * on the right.
 */
@Composable
private fun LazyItemScope.CatalogBaseHeader(
    heightScale: Float,
    content: ReaderCatalogContent,
    fontScale: Float,
    widthScale: Float,
    onVolumeToggle: () -> Unit,
    isAscending: Boolean,
    onSortClick: () -> Unit,
    isCollapsed: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = pxY(19f, heightScale)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = content.chapterCount,
            color = Color(0xFFBFC5D2),
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
        Text(
            text = content.statusText,
            modifier = Modifier.padding(start = pxX(10f, widthScale)),
            color = Color(0xFFBFC5D2),
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
        // The weighted spacer takes the leftover width, pushing the volume toggle and sort label
        // to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.noRippleClickable(onClick = onVolumeToggle),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "分卷",
                color = Color.White,
                style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
            )
            // The icon follows isCollapsed, showing the collapse drawable while collapsed and the
            // expand drawable otherwise.
            Image(
                painter = painterResource(
                    if (isCollapsed) R.drawable.reader_catalog_collapse else R.drawable.reader_catalog_expand
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = pxX(6f, widthScale))
                    .size(pxX(12f, widthScale))
            )
        }
        // The label shows the current order: a fixed "正序" when ascending, otherwise the content's
        // own reverse label. Tapping only calls onSortClick and leaves the flip to the caller.
        Text(
            text = if (isAscending) "正序" else content.reverseLabel,
            modifier = Modifier
                .padding(start = pxX(16f, widthScale))
                .noRippleClickable(onClick = onSortClick),
            color = Color.White,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), lineHeight = scaled(12.sp, fontScale))
        )
    }
}

@Composable
private fun LazyItemScope.CatalogBaseVolumes(
    volume: ReaderCatalogVolume,
    chapters: List<ReaderCatalogChapter>,
    index: Int,
    content: ReaderCatalogContent,
    heightScale: Float,
    fontScale: Float,
    widthScale: Float,
    onVolumeSelect: (Int, Int) -> Unit
) {
    val itemIndex = index
    // Each chapter tap reports the chapter value first and this volume's volumeNumber second, so
    // the caller can tell which volume the chapter came from.
    VolumeSection(
        volume = volume,
        chapters = chapters,
        index = itemIndex,
        lastReadChapter = content.lastReadChapter,
        lastReadProgressText = content.lastReadProgressText,
        heightScale = heightScale,
        fontScale = fontScale,
        widthScale = widthScale,
        onChapterClick = { value -> onVolumeSelect(value, volume.volumeNumber) }
    )
}

@Composable
private fun LazyItemScope.CatalogBaseSpacer(
    bottomPadding: Float,
    heightScale: Float
) {
    // bottomPadding is added as raw dp without scaling, and only the extra 24 goes through pxY, so
    // the gap always clears the full unscaled padding.
    Spacer(modifier = Modifier.height(bottomPadding.dp + pxY(24f, heightScale)))
}

@Composable
private fun ReaderCatalogCover(
    coverUrl: String?,
    modifier: Modifier = Modifier
) {
    // A null, empty or whitespace-only URL falls back to the bundled cover. Both branches crop, so
    // the framing matches either way.
    if (!coverUrl.isNullOrBlank()) {
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    } else {
        Image(
            painter = painterResource(R.drawable.novel_preview_cover),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.Crop
        )
    }
}
