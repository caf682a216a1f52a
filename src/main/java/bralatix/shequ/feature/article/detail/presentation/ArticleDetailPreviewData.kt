package bralatix.shequ.feature.article.detail.presentation

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.article.detail.data.FakeArticleDetailRepository
import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent
import kotlinx.coroutines.runBlocking

/**
 * Sample article for the detail preview: the fake repository's article.
 */
internal fun mockArticleDetailContent(): ArticleDetailContent =
    (runBlocking { FakeArticleDetailRepository().fetchContent() } as AppResult.Success).data

/**
 * The loaded state showing this content.
 */
internal fun ArticleDetailContent.toPreviewUiState(): ArticleDetailUiState =
    ArticleDetailUiState(isLoading = false, content = this)
