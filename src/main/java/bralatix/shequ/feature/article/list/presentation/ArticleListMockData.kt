package bralatix.shequ.feature.article.list.presentation

import bralatix.shequ.R
import bralatix.shequ.feature.article.list.domain.model.ArticleCategory
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import bralatix.shequ.feature.article.list.domain.model.ArticleListItem

/**
 * Loaded sample content for the list preview, the same rows the fake repository serves.
 */
internal object ArticleListMockData {
    fun content(): ArticleListContent = ArticleListContent(
        categories = listOf(
            ArticleCategory("资讯", isSelected = true),
            ArticleCategory("短视频"),
            ArticleCategory("推荐")
        ),
        articles = listOf(
            ArticleListItem(1, "从大众到冷门，这些 APP 经历了什么", "2026-02-10", R.drawable.article_thumb_1),
            ArticleListItem(2, "“棚改2.0”？中信证券：这一轮“城中村改造”不一样", "2026-02-10"),
            ArticleListItem(3, "从大众到冷门，这些 APP 经历了什么", "2026-02-10", R.drawable.article_thumb_2),
            ArticleListItem(4, "为什么现在中端机更受欢迎？看了这几款我完全懂了", "2026-02-10"),
            ArticleListItem(5, "基金取消净值估算，有什么影响？会不会影响基金的收益？", "2026-02-10")
        ),
        adLabel = "广告位"
    )
}
