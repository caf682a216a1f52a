package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard
import bralatix.shequ.feature.search.result.domain.model.SearchRankingCard
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent

private fun searchFeaturedCardItemClick(onDramaClick: (Long) -> Unit, card: SearchFeaturedCard) {
    onDramaClick(card.dramaId)
}

@Composable
private fun SearchRankingSection(
    content: SearchResultContent,
    screenWidth: Float,
    screenHeight: Float,
    fontScale: Float,
    onDramaClick: (Long) -> Unit,
) {
    // Side and top insets are design values passed through pxX against the width and pxY against
    // the height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = pxX(15f, screenWidth), end = pxX(15f, screenWidth), top = pxY(40f, screenHeight)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A line height equal to the font size keeps the two heading lines tight. The only gap
        // between them is the 2-unit top padding on the highlight.
        Text(
            text = content.rankingSectionPrefix,
            style = TextStyle(
                fontSize = 15.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(fontScale),
            ),
            color = Color.White,
        )
        Text(
            text = content.rankingSectionHighlight,
            style = TextStyle(
                fontSize = 15.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 15.sp.scaled(fontScale),
            ),
            color = Color(0xFF26B320),
            modifier = Modifier.padding(top = pxY(2f, screenHeight)),
        )

        // First three ranking cards go in the top row, the rest in the row below.
        Row(
            modifier = Modifier.padding(top = pxY(22f, screenHeight)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, screenWidth)),
            verticalAlignment = Alignment.Top,
        ) {
            // Fewer than three cards leaves this row with fewer, wider cards, because weight(1f)
            // splits the row's width equally among however many it holds. An empty list leaves
            // both rows empty.
            content.rankingCards.take(3).forEach { card ->
                SearchRankingCardItem(
                    card = card,
                    screenWidth = screenWidth,
                    screenHeight = screenHeight,
                    fontScale = fontScale,
                    onDramaClick = onDramaClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }

        Row(
            modifier = Modifier.padding(top = pxY(32f, screenHeight)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, screenWidth)),
            verticalAlignment = Alignment.Top,
        ) {
            // Every card after the third lands in this one row with no upper limit, so widths
            // shrink as the count grows. Five cards give two here, each half the row less one gap.
            content.rankingCards.drop(3).forEach { card ->
                SearchRankingCardItem(
                    card = card,
                    screenWidth = screenWidth,
                    screenHeight = screenHeight,
                    fontScale = fontScale,
                    onDramaClick = onDramaClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
