package bralatix.shequ.feature.home.recommendation.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.recommendation.domain.model.HomeRecommendationContent

import javax.inject.Inject

class FakeHomeRecommendationRepository @Inject constructor() : HomeRecommendationRepository {
    override suspend fun fetchContent(): AppResult<HomeRecommendationContent> {
        // Collapsed counterpart of the expanded fake. The description is cut short and the toggle
        // reads "展开" (expand). This fake never returns Error.
        return AppResult.Success(
            HomeRecommendationContent(
                tabs = listOf("资讯", "短视频", "推荐"),
                selectedTab = "推荐",
                title = "热播榜 No.1",
                hotValue = "9124万热度",
                vipFreeCount = "166万",
                collectCount = "3859",
                commentCount = "35万",
                shareCount = "12万",
                episode = "短剧剧名文本文字",
                castMembers = listOf("演员·吴天昊", "演员·吴天昊"),
                totalEpisodes = "第2集",
                genre = "#都市情感",
                description = "谭翠云发现高冷校草...",
                foldedDescription = "展开",
                episodeListButtonText = "观看完整剧集·共73集",
            )
        )
    }
}
