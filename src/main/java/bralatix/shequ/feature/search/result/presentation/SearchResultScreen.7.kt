package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard

@Composable
private fun SearchRankingCardItem(
    card: SearchRankingCard,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier
) {
    // Sizes come from pxX/pxY with the caller's scaleX/scaleY, and text sizes from scaled() with
    // fontScale, so the card tracks the screen scale. Each line height equals its font size to
    // keep the lines tight.
    Column(modifier = modifier) {
        // The whole image area calls onCardClick with the card's dramaId. The title and hot value
        // below it do not.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(150f, scaleY))
                .clickable { onCardClick(card.dramaId) }
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(
                    Brush.verticalGradient(
                        listOf(card.cardGradientStart, card.cardGradientEnd)
                    )
                )
        ) {
            // With a null or blank cover, no image is loaded and the card shows only its gradient
            // background. The same gradient also shows while an image is still loading.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Bottom shade behind the rank number
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(35f, scaleY))
                    .background(
                        Brush.verticalGradient(
                            listOf(card.overlayEndColor, card.overlayStartColor)
                        )
                    )
            )
            // The rank is pushed 10 design units below the card's bottom edge. The outer Box's
            // clip crops its lower part, and the white-to-transparent brush fades the rest, so
            // only the upper part of the digits shows.
            Text(
                text = card.rank.toString(),
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = pxX(2f, scaleX))
                    .offset(y = pxY(10f, scaleY)),
                style = TextStyle(
                    brush = Brush.verticalGradient(listOf(Color.White, Color.Transparent)),
                    fontSize = scaled(50.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(50.sp, fontScale)
                )
            )
        }
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = scaled(14.sp, fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(14.sp, fontScale)
            )
        )
        Text(
            text = card.hotValueText,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(11.sp, fontScale),
                fontWeight = FontWeight.Normal,
                lineHeight = scaled(11.sp, fontScale)
            )
        )
    }
}

@Preview
@Composable
private fun SearchResultScreenPreview() {
    HappyCommunityTheme {
        // Preview with a default SearchResultUiState and no-op lambdas for every callback.
        SearchResultScreen(
            SearchResultUiState(),
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
