/*
 * Provides a fixed home recommendation with a shortened summary, returned as Success on every call
 * without loading anything.
 */
package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

import javax.inject.Inject

class FakeHomeRecommendationRepository @Inject constructor() : HomeRecommendationRepository {
    override suspend fun fetchContent(): AppResult<HomeRecommendationContent> {
        // Every field matches FakeHomeRecommendationExpandedRepository except the truncated
        // summary and the action hint, which are the only values that differ between the two
        // fakes.
        return AppResult.Success(
            HomeRecommendationContent(
                tabs = listOf("资讯", "短视频", "推荐"),
                selectedTab = "推荐",
                rankingLabel = "热播榜 No.1",
                heatLabel = "9124万热度",
                viewCount = "166万",
                collectCount = "3859",
                commentCount = "35万",
                likeCount = "12万",
                title = "短剧剧名文本文字",
                actorTags = listOf("演员·吴天昊", "演员·吴天昊"),
                episodeLabel = "第2集",
                topicLabel = "#都市情感",
                summary = "谭翠云发现高冷校草...",
                actionHint = "展开",
                watchButtonText = "观看完整剧集·共73集",
            )
        )
    }
}
