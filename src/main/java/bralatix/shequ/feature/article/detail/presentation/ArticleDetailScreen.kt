/*
 * Renders the article detail page in Compose, sizing every element from a 375 by 812 design frame.
 * ArticleDetailRoute collects the view model's state and hands it to ArticleDetailScreen, which
 * draws nothing until that state carries content. The screen measures its available space and
 * derives horizontal, vertical and uniform scale factors. It passes them to pxX, pxY and scaled
 * for every padding, size and font value. Content is a lazily laid out column of two items: a
 * header row with a back button and centered title, then the article with title, date, hero image,
 * body and an ad banner.
 */
package bralatix.shequ.feature.article.detail.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
fun ArticleDetailRoute(
    viewModel: ArticleDetailViewModel,
    onBack: () -> Unit = {},
) {
    // The delegate reads the flow's latest value, and each new emission recomposes the screen with
    // it; collection is tied to the lifecycle, so it pauses while the screen is not at least
    // started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    ArticleDetailScreen(
        uiState = uiState,
        onBack = onBack,
    )
}

@Composable
fun ArticleDetailScreen(
    uiState: ArticleDetailUiState,
    onBack: () -> Unit = {},
) {
    // A null content makes the composable return early, so nothing at all is emitted, not even the
    // dark background, until the state has content.
    val content: ArticleDetailContent = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors relative to a 375x812 design frame.
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // Text sizes use the smaller of the two factors so they follow the tighter dimension; in
        // the 393 by 852 preview, scaleX is 393/375 ≈ 1.048 and scaleY is 852/812 ≈ 1.049, so
        // scale is 1.048.
        val scale = minOf(scaleX, scaleY)

        // The bottom content padding keeps the last item clear of the list's end once scrolled
        // down.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = pxY(31f, scaleY)),
        ) {
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = pxX(16f, scaleX),
                            top = pxY(48f, scaleY),
                            end = pxX(16f, scaleX),
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Clicking the icon calls onBack, whose default does nothing; with a null
                    // contentDescription the icon carries no label for accessibility services.
                    Image(
                        painter = painterResource(id = R.drawable.article_detail_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(pxX(20f, scaleX))
                            .clickable(onClick = onBack),
                    )
                    // The weighted box takes all row width left after the 20-wide icon and the
                    // 20-wide spacer, and because both sides are equal the title sits in the row's
                    // true center.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = content.screenTitle,
                            color = Color.White,
                            style = TextStyle(
                                fontSize = 17.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 17.sp.scaled(scale),
                            ),
                        )
                    }
                    // This spacer must stay the same width as the back icon; changing either one
                    // shifts the title off center.
                    SpacerWidth(scaleX)
                }
            }

            item {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = pxX(15f, scaleX),
                            vertical = pxY(25f, scaleY),
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The line height is larger than the font size so wrapped title lines get
                    // spacing; both values go through the same shared scale.
                    Text(
                        text = content.title,
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 21.sp.scaled(scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 28.sp.scaled(scale),
                        ),
                    )

                    // This overrides the column's start alignment for this child only, so the date
                    // is centered while the other texts stay left.
                    Text(
                        text = content.dateText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = pxY(12f, scaleY)),
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 12.sp.scaled(scale),
                            lineHeight = 12.sp.scaled(scale),
                        ),
                    )

                    // Padding comes before clip, so the rounded corners apply to the image area
                    // and not to the gap above it; Crop fills the fixed 163-high area and trims
                    // whatever overflows.
                    Image(
                        painter = painterResource(id = R.drawable.article_detail_hero),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = pxY(12f, scaleY))
                            .fillMaxWidth()
                            .height(pxY(163f, scaleY))
                            .clip(RoundedCornerShape(pxX(4f, scaleX))),
                        contentScale = ContentScale.Crop,
                    )

                    Text(
                        text = content.body,
                        modifier = Modifier.padding(top = pxY(12f, scaleY)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 14.sp.scaled(scale),
                            lineHeight = 26.sp.scaled(scale),
                        ),
                    )

                    // Box draws its children in order, so the ad label is drawn over the banner
                    // image; the clip rounds the corners of both.
                    Box(
                        modifier = Modifier
                            .padding(top = pxY(30f, scaleY))
                            .fillMaxWidth()
                            .height(pxY(100f, scaleY))
                            .clip(RoundedCornerShape(pxX(4f, scaleX))),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.article_ad_banner),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                        // The label is pinned to the bottom end corner. Its inset uses the x and y
                        // factors separately, while its font uses the shared scale.
                        Text(
                            text = content.adLabel,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(
                                    end = pxX(4f, scaleX),
                                    bottom = pxY(4f, scaleY),
                                ),
                            color = Color.White,
                            style = TextStyle(
                                fontSize = 6.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                lineHeight = 6.sp.scaled(scale),
                            ),
                        )
                    }
                }
            }
        }
    }
}

/**
 * This empty box only reserves horizontal space. It uses the same design width and scale factor as
 * the back icon.
 */
@Composable
private fun SpacerWidth(scaleX: Float) {
    Box(modifier = Modifier.width(pxX(20f, scaleX)))
}

/**
 * The preview frame of 393 by 852 differs from the 375 by 812 design frame, so it shows the screen
 * with scale factors just above one.
 */
@Preview(showBackground = true, widthDp = 393, heightDp = 852)
@Composable
private fun ArticleDetailPreview() {
    HappyCommunityTheme {
        ArticleDetailScreen(uiState = mockArticleDetailContent().toPreviewUiState())
    }
}
