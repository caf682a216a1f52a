/*
 * Supplies a hard-coded expanded home recommendation that satisfies the expanded repository
 * contract without any I/O, so fetchContent returns Success on every call.
 */
package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

import javax.inject.Inject

class FakeHomeRecommendationExpandedRepository @Inject constructor() :
    HomeRecommendationExpandedRepository {
    override suspend fun fetchContent(): AppResult<HomeRecommendationContent> {
        // Every field matches FakeHomeRecommendationRepository except the summary, which is full
        // length here, and the action hint. Swapping between the two fakes therefore changes only
        // those two values on screen.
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
                summary = "穿越修仙者李蒙，在寿元将尽时激活双修系统，通过攻略同门道侣获取修为与资源。李蒙凭借炼丹与符箓天赋，从外门废柴逆袭筑基，周旋于多位女修之间，并逐步揭露阴谋、对抗强敌，最终名震宗门，开启纵横仙途的后宫逆袭之路",
                actionHint = "收起",
                watchButtonText = "观看完整剧集·共73集",
            )
        )
    }
}
