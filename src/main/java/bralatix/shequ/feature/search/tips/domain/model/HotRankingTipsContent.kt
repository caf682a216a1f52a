package bralatix.shequ.feature.search.tips.domain.model

/**
 * 热播榜 tips 页面用的数据模型。
 */
data class HotRankingTipsContent(
    val rankingLabel: String,
    val heatValue: String,
    val audienceValue: String,
    val title: String,
    val tags: List<String>,
    val episodeLabel: String,
    val topicLabel: String,
    val summary: String,
    val collectCount: String,
    val shareCount: String,
    val watchLabel: String,
)
