package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.search.result.domain.model.SearchFeaturedCard

// Featured card item: a gradient card with cover image, optional tag, heat line,
// followed by title and subtitle.
@Composable
private fun SearchFeaturedCardItem(
    card: SearchFeaturedCard,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onCardClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(150f, scaleY))
                .clickable { onCardClick(card.id.toLongOrNull() ?: 0L) }
                .clip(RoundedCornerShape(pxX(3f, scaleX)))
                .background(
                    Brush.verticalGradient(
                        colors = listOf(card.cardGradientStart, card.cardGradientEnd),
                    ),
                ),
        ) {
            // A null or blank cover leaves only the gradient visible. Otherwise the cropped image
            // fills the box and covers the gradient.
            if (!card.coverImage.isNullOrBlank()) {
                AsyncImage(
                    model = card.coverImage,
                    contentDescription = card.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            // Null or empty text hides the tag, but whitespace-only text still shows it. It is
            // declared after the image so it draws on top.
            if (!card.tagText.isNullOrEmpty()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(bottomStart = pxX(4f, scaleX)))
                        .background(card.tagBackgroundColor)
                        .padding(horizontal = pxX(8f, scaleX), vertical = pxY(4f, scaleY)),
                ) {
                    Text(
                        text = card.tagText,
                        color = card.tagTextColor,
                        style = TextStyle(
                            fontSize = 9.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 9.sp.scaled(fontScale),
                        ),
                    )
                }
            }
            // This transparent-to-black band along the bottom keeps the white heat text readable
            // over any cover image.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .height(pxY(31f, scaleY))
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(Color.Transparent, Color.Black),
                        ),
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = pxX(10f, scaleX), bottom = pxY(7f, scaleY)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Image(
                        painter = painterResource(R.drawable.theater_home_heat_icon),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = pxX(9f, scaleX),
                            height = pxY(9f, scaleY),
                        ),
                    )
                    Text(
                        text = card.heatText,
                        modifier = Modifier.padding(start = pxX(6f, scaleX)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 10.sp.scaled(fontScale),
                            fontWeight = FontWeight.Normal,
                            lineHeight = 10.sp.scaled(fontScale),
                        ),
                    )
                }
            }
        }
        // The title and subtitle sit outside the clickable box, so tapping them does not call
        // onCardClick.
        Text(
            text = card.title,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 14.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp.scaled(fontScale),
            ),
        )
        Text(
            text = card.subtitle,
            modifier = Modifier.padding(top = pxY(5f, scaleY)),
            color = Color.White,
            style = TextStyle(
                fontSize = 11.sp.scaled(fontScale),
                fontWeight = FontWeight.Normal,
                lineHeight = 11.sp.scaled(fontScale),
            ),
        )
    }
}
