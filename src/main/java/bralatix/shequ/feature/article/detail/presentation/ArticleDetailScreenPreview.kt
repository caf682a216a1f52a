/*
 * Renders ArticleDetailScreen in the IDE preview from fixed Chinese strings, so the loaded layout
 * can be checked without the view model or repository.
 */
package bralatix.shequ.feature.article.detail.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.article.detail.domain.model.ArticleDetailContent

@NonRotatableScreenPreview
@Composable
private fun ArticleDetailScreenPreview() {
    // The state has isLoading false and content set, the same shape the view model produces after
    // a successful fetch.
    ArticleDetailScreen(
        uiState = ArticleDetailUiState(
            isLoading = false,
            content = ArticleDetailContent(
                screenTitle = "资讯详情页",
                title = "资讯标题资讯标题资讯标题资讯标题资讯标题",
                dateText = "2025年01月22日 17:00",
                body = "文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字文本文字。",
                adLabel = "广告位",
            ),
        ),
    )
}
