/*
 * Holds a composable lambda that draws NovelListScreen from a fixed, already-loaded state, so the
 * screen can be shown without a repository.
 */
package bralatix.shequ.feature.novel.list.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.R
import bralatix.shequ.feature.novel.list.domain.model.NovelCategoryTab
import bralatix.shequ.feature.novel.list.domain.model.NovelFeaturedBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent

internal object ComposableSingletonsNovelListScreenKt {
  @JvmField
  val previewContent: @Composable () -> Unit = {
      NovelListScreen(NovelListUiState(isLoading = false, content = NovelListContent(searchPlaceholder = "搜索短故事", searchActionText = "搜索", tabs = listOf(NovelCategoryTab(null, "推荐"), NovelCategoryTab(1, "甜宠"), NovelCategoryTab(2, "战神"), NovelCategoryTab(3, "现代言情"), NovelCategoryTab(4, "逆袭"), NovelCategoryTab(5, "古代")), selectedTabId = null, refreshLabel = "换一换", featuredBooks = listOf(NovelFeaturedBook(1, R.drawable.novel_list_cover_1, null, "长篇·玄幻", "都市：修仙十年.."), NovelFeaturedBook(2, R.drawable.novel_list_cover_2, null, "青春·武侠", "高手下山:我不当赘婿"), NovelFeaturedBook(3, R.drawable.novel_list_cover_3, null, "都市·修真", "我有九千万亿舔狗金")), recommendationTitle = "阅读记录", books = listOf(NovelListBook(1, R.drawable.novel_list_cover_1, null, "我在精神病院学斩神", "都市·都市异能", "你是否想过，在霓虹璀璨的都市之下，潜藏着来自古老神话的怪物? 你是否想过，在那高..", "已读至第12章")))))
  }
}
