package bralatix.shequ.feature.search.tips.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.min

/**
 * Collects the view model state; closing is left to the caller.
 */
@Composable
fun HotRankingTipsRoute(
    viewModel: HotRankingTipsViewModel,
    onCloseClick: () -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    HotRankingTipsScreen(
        uiState = uiState,
        onCloseClick = onCloseClick,
    )
}

/**
 * Draws the 热播榜 tips card from the content: rank badge, heat and audience, title, tags,
 * episode and topic, summary, collect and share counts, and the 观看完整剧集 bar. Nothing is drawn
 * until content is available.
 */
@Composable
fun HotRankingTipsScreen(
    uiState: HotRankingTipsUiState,
    onCloseClick: () -> Unit = {},
) {
    val content = uiState.content ?: return
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        // Scale factors against a 375x812 design frame; text follows the smaller one.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        val textScale = min(widthScale, heightScale)

        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .fillMaxWidth()
                .padding(
                    start = pxX(15f, widthScale),
                    end = pxX(15f, widthScale),
                    bottom = pxY(34f, heightScale),
                ),
            verticalArrangement = Arrangement.spacedBy(pxY(10f, heightScale)),
        ) {
            // Rank badge, heat and audience.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.tips_rank_badge),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(16f, widthScale)),
                )
                Text(
                    text = content.rankingLabel,
                    modifier = Modifier.padding(start = pxX(4f, widthScale)),
                    color = Color(0xFFFFC410),
                    style = TextStyle(fontSize = 12.sp.scaled(textScale), fontWeight = FontWeight.Bold),
                )
                Text(
                    text = content.heatValue,
                    modifier = Modifier.padding(start = pxX(8f, widthScale)),
                    color = Color.White,
                    style = TextStyle(fontSize = 12.sp.scaled(textScale)),
                )
                Image(
                    painter = painterResource(R.drawable.tips_heat_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(12f, widthScale)),
                )
                Text(
                    text = content.audienceValue,
                    modifier = Modifier.padding(start = pxX(8f, widthScale)),
                    color = Color.White.copy(alpha = 0.7f),
                    style = TextStyle(fontSize = 12.sp.scaled(textScale)),
                )
            }

            // Title with its arrow.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = content.title,
                    color = Color.White,
                    style = TextStyle(fontSize = 17.sp.scaled(textScale), fontWeight = FontWeight.Bold),
                )
                Image(
                    painter = painterResource(R.drawable.tips_title_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(14f, widthScale)),
                )
            }

            // Tags, then the episode and the topic.
            Row(horizontalArrangement = Arrangement.spacedBy(pxX(6f, widthScale))) {
                content.tags.forEach { tag ->
                    Text(
                        text = tag,
                        modifier = Modifier
                            .clip(RoundedCornerShape(pxX(2f, widthScale)))
                            .background(Color.White.copy(alpha = 0.1f))
                            .padding(horizontal = pxX(6f, widthScale), vertical = pxY(2f, heightScale)),
                        color = Color.White.copy(alpha = 0.8f),
                        style = TextStyle(fontSize = 11.sp.scaled(textScale)),
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(pxX(8f, widthScale))) {
                Text(
                    text = content.episodeLabel,
                    color = Color.White,
                    style = TextStyle(fontSize = 13.sp.scaled(textScale), fontWeight = FontWeight.Bold),
                )
                Text(
                    text = content.topicLabel,
                    color = Color(0xFF26B320),
                    style = TextStyle(fontSize = 13.sp.scaled(textScale)),
                )
            }

            Text(
                text = content.summary,
                color = Color.White.copy(alpha = 0.8f),
                style = TextStyle(fontSize = 13.sp.scaled(textScale), lineHeight = 19.sp.scaled(textScale)),
            )

            // Collect and share counts.
            Row(
                horizontalArrangement = Arrangement.spacedBy(pxX(20f, widthScale)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.tips_action_collect),
                        contentDescription = null,
                        modifier = Modifier.size(pxX(16f, widthScale)),
                    )
                    Text(
                        text = content.collectCount,
                        modifier = Modifier.padding(start = pxX(4f, widthScale)),
                        color = Color.White,
                        style = TextStyle(fontSize = 12.sp.scaled(textScale)),
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(R.drawable.tips_action_share),
                        contentDescription = null,
                        modifier = Modifier.size(pxX(16f, widthScale)),
                    )
                    Text(
                        text = content.shareCount,
                        modifier = Modifier.padding(start = pxX(4f, widthScale)),
                        color = Color.White,
                        style = TextStyle(fontSize = 12.sp.scaled(textScale)),
                    )
                }
            }

            // The 观看完整剧集 bar with its progress mark.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(pxY(40f, heightScale))
                    .clip(RoundedCornerShape(pxX(5f, widthScale)))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(horizontal = pxX(12f, widthScale)),
            ) {
                Image(
                    painter = painterResource(R.drawable.tips_progress),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxWidth()
                        .height(pxY(2f, heightScale)),
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.drawable.tips_watch_icon),
                        contentDescription = null,
                        modifier = Modifier.size(pxX(16f, widthScale)),
                    )
                    Text(
                        text = content.watchLabel,
                        modifier = Modifier.padding(start = pxX(6f, widthScale)),
                        color = Color.White,
                        style = TextStyle(fontSize = 13.sp.scaled(textScale), fontWeight = FontWeight.Medium),
                    )
                }
                Image(
                    painter = painterResource(R.drawable.tips_watch_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(pxX(14f, widthScale)),
                )
            }
        }

        // Close control at the top end.
        Image(
            painter = painterResource(R.drawable.tips_close),
            contentDescription = "关闭",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = pxY(52f, heightScale), end = pxX(15f, widthScale))
                .size(pxX(24f, widthScale))
                .clickable(onClick = onCloseClick),
        )
    }
}
