/*
 * Shows HomeRecommendationExpandedScreen in the Compose tooling preview at 360×760 dp, using fixed
 * sample content with a long summary and the collapse hint. The sample sets field values directly
 * and does not go through the domain mappers.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

/**
 * The long summary lets a designer check how the expanded layout wraps and scrolls multi-line text
 * at phone width.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 760)
@Composable
private fun HomeRecommendationExpandedScreenPreview() {
    // The first argument is passed by position, so its meaning comes from the
    // HomeRecommendationExpandedUiState constructor order.
    HomeRecommendationExpandedScreen(
        HomeRecommendationExpandedUiState(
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
                summary = "穿越修仙者李蒙，在寿元将尽时激活双修系统，通过攻略同门道侣获取修为与资源。李蒙凭借炼丹与符篆天赋，从外门废柴逆袭筑基，周旋于多位女修之间，并逐步揭露阴谋、对抗强敌，最终名震宗门，开启纵横仙途的后宫逆袭之路",
                actionHint = "收起",
                watchButtonText = "观看完整剧集·全73集",
            ),
        ),
    )
}
