package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import bralatix.shequ.feature.search.result.domain.model.SearchTopAction

@Composable
private fun SearchTopActionItem(
    action: SearchTopAction,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onClick: () -> Unit,
) {
    // The click sits on the whole row, so the icon and the label share one tap target.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Width and height scale separately here, so the icon can stretch if widthScale and
        // heightScale differ.
        Image(
            painter = painterResource(action.iconRes),
            contentDescription = null,
            modifier = Modifier.size(
                width = pxX(15f, widthScale),
                height = pxY(15f, heightScale),
            ),
        )
        // The line height equals the font size, which keeps the label as tall as its glyphs so it
        // centres against the icon.
        Text(
            text = action.label,
            modifier = Modifier.padding(start = pxX(6f, widthScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(14.sp, fontScale),
                fontWeight = FontWeight(700),
                lineHeight = scaled(14.sp, fontScale),
            ),
        )
    }
}

@Composable
private fun SearchFeaturedSection(
    content: SearchResultContent,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
) {
    // There is no bottom padding, so spacing below this section is left to the caller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = pxX(15f, widthScale),
                top = pxY(40f, heightScale),
                end = pxX(15f, widthScale),
            ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = content.featuredSectionTitle,
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(15.sp, fontScale),
                    fontWeight = FontWeight(700),
                    lineHeight = scaled(15.sp, fontScale),
                ),
            )
            // Both sides come from widthScale, so the arrow stays square even when width and
            // height scale differently.
            Image(
                painter = painterResource(R.drawable.search_result_arrow),
                contentDescription = null,
                modifier = Modifier.size(pxX(15f, widthScale)),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(16f, heightScale)),
            horizontalArrangement = Arrangement.spacedBy(pxX(9f, widthScale)),
            verticalAlignment = Alignment.Top,
        ) {
            // Every card takes weight(1f), so cards split the row width equally after the gaps.
            // For example, a 345-wide row with three cards and 9-wide gaps gives each card (345 −
            // 2×9) / 3 = 109. An empty list draws no cards, but the row's top padding still
            // applies.
            content.featuredCards.forEach { card ->
                SearchFeaturedCardItem(
                    card = card,
                    widthScale = widthScale,
                    heightScale = heightScale,
                    fontScale = fontScale,
                    onCardClick = onCardClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}
