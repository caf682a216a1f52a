/*
 * Shows HomeRecommendationScreen in the Compose tooling preview at 360×760 dp. The sample state is
 * built by a separate internal function, so other code in the module can reuse the same content.
 * The sample uses a short summary and the expand hint.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

@Preview(showBackground = true, widthDp = 360, heightDp = 760)
@Composable
private fun HomeRecommendationScreenPreview() {
    HomeRecommendationScreen(previewHomeRecommendationUiState())
}

/**
 * This is internal and not private, so it can be called from other files in this module. Each call
 * builds a new state object.
 */
internal fun previewHomeRecommendationUiState(): HomeRecommendationUiState =
        HomeRecommendationUiState(
            false,
            content = HomeRecommendationContent(
                tabs = listOf("资讯", "短视频", "推荐"),
                selectedTab = "短视频",
                rankingLabel = "热播榜 No.1",
                heatLabel = "9124万热度",
                collectCount = "166万",
                likeCount = "3859",
                commentCount = "35万",
                viewCount = "12万",
                title = "短剧剧名文本文字",
                actorTags = listOf("演员·周明远", "演员·周明远"),
                episodeLabel = "第2集",
                topicLabel = "#都市情感",
                summary = "谭翠云发现高冷校草...",
                actionHint = "展开",
                watchButtonText = "观看完整剧集·全73集",
            ),
        )
