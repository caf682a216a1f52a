/*
 * Shows ArticleListScreen in the IDE preview pane from a hand-built, already loaded
 * ArticleListUiState with three categories, five articles and an ad label, so the layout can be
 * checked without any data loading. All five items share one date string and use fixed sample
 * titles.
 */
package bralatix.shequ.feature.article.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.R
import bralatix.shequ.feature.article.list.domain.model.ArticleCategory
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import bralatix.shequ.feature.article.list.domain.model.ArticleListItem

/**
 * The background colour is an ARGB Long used only by the preview renderer and has no effect on the
 * screen at run time. Items 1 and 3 share a title and differ only in id and thumbnail, so the
 * preview also shows two rows with the same title.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F5F7)
@Composable
fun ArticleListScreenPreview() {
    // Builds the screen straight from a fixed, already loaded state, so no view model or
    // repository runs in the preview. Items 2, 4 and 5 leave thumbnailRes unset, so rows with and
    // without a thumbnail appear together. Only the first category is marked selected.
    ArticleListScreen(
        uiState = ArticleListUiState(
            isLoading = false,
            content = ArticleListContent(
                categories = listOf(
                    ArticleCategory(label = "资讯", isSelected = true),
                    ArticleCategory(label = "短视频"),
                    ArticleCategory(label = "推荐"),
                ),
                articles = listOf(
                    ArticleListItem(
                        id = 1,
                        title = "从大众到冷门，这些 APP 经历了什么",
                        dateText = "2026-02-10",
                        thumbnailRes = R.drawable.article_thumb_1,
                    ),
                    ArticleListItem(
                        id = 2,
                        title = "“棚改2.0”？中信证券：这一轮“城中村改造”不一样",
                        dateText = "2026-02-10",
                    ),
                    ArticleListItem(
                        id = 3,
                        title = "从大众到冷门，这些 APP 经历了什么",
                        dateText = "2026-02-10",
                        thumbnailRes = R.drawable.article_thumb_2,
                    ),
                    ArticleListItem(
                        id = 4,
                        title = "为什么现在中端机更受欢迎？看了这几款我完全懂了",
                        dateText = "2026-02-10",
                    ),
                    ArticleListItem(
                        id = 5,
                        title = "基金取消净值估算，有什么影响？会不会影响基金的收益？",
                        dateText = "2026-02-10",
                    ),
                ),
                adLabel = "广告位",
            ),
        ),
    )
}
