package bralatix.shequ.feature.article.detail.presentation

import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent

/**
 * Sample article for the detail preview.
 */
internal fun mockArticleDetailContent(): ArticleDetailContent = ArticleDetailContent(
    screenTitle = "资讯详情页",
    title = "从大众到冷门，这些 APP 经历了什么",
    dateText = "2026年02月10日 17:00",
    body = "从大众应用到冷门产品，用户注意力迁移的背后，往往对应的是分发逻辑、平台策略与产品体验的同步变化。",
    adLabel = "广告位",
)

/**
 * The loaded state showing this content.
 */
internal fun ArticleDetailContent.toPreviewUiState(): ArticleDetailUiState =
    ArticleDetailUiState(isLoading = false, content = this)
