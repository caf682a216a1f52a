/*
 * Serves a fixed novel list screen through the NovelListRepository contract, with no network,
 * storage or cache. Each call builds a fresh NovelListContent and wraps it in AppResult.Success,
 * so callers never get AppResult.Error from it.
 */
package bralatix.shequ.feature.novel.list.data

import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.list.domain.model.NovelCategoryTab
import bralatix.shequ.feature.novel.list.domain.model.NovelFeaturedBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListBook
import bralatix.shequ.feature.novel.list.domain.model.NovelListContent

import javax.inject.Inject

/**
 * Its injectable constructor takes no arguments, so it needs no bindings of its own.
 */
class FakeNovelListRepository @Inject constructor() : NovelListRepository {

    /**
     * categoryId only sets selectedTabId. The tabs, featured books and novels are
     * identical for every id, including ids missing from the tab list.
     */
    override suspend fun fetchContent(categoryId: Int?): AppResult<NovelListContent> {
        // The first tab has a null id, which matches the null categoryId used for the default
        // selection. The six featured entries use the three cover drawables twice in the same
        // order, with their categories and titles rearranged. The three list books differ only in
        // id and drawable and repeat the same title, summary and reading count.
        return AppResult.Success(
            NovelListContent(
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                tabs = listOf(
                    NovelCategoryTab(id = null, name = "推荐"),
                    NovelCategoryTab(id = 1, name = "甜宠"),
                    NovelCategoryTab(id = 2, name = "战神"),
                    NovelCategoryTab(id = 3, name = "现代言情"),
                    NovelCategoryTab(id = 4, name = "逆袭"),
                    NovelCategoryTab(id = 5, name = "古代"),
                ),
                selectedTabId = categoryId,
                refreshLabel = "换一换",
                featuredBooks = listOf(
                    NovelFeaturedBook(1, R.drawable.novel_list_cover_1, null, category = "长篇·玄幻", title = "都市：修仙十年.."),
                    NovelFeaturedBook(2, R.drawable.novel_list_cover_2, null, category = "青春·武侠", title = "高手下山:我不当赘婿"),
                    NovelFeaturedBook(3, R.drawable.novel_list_cover_3, null, category = "都市·修真", title = "我有九千万亿舔狗金"),
                    NovelFeaturedBook(4, R.drawable.novel_list_cover_1, null, category = "青春·武侠", title = "都市：修仙十年，下山即无敌"),
                    NovelFeaturedBook(5, R.drawable.novel_list_cover_2, null, category = "都市·修真", title = "高手下山:我不当赘婿"),
                    NovelFeaturedBook(6, R.drawable.novel_list_cover_3, null, category = "长篇·玄幻", title = "我有九千万亿舔狗金"),
                ),
                recommendationTitle = "猜你喜欢",
                books = listOf(
                    NovelListBook(1, R.drawable.novel_list_cover_1, null, title = "我在精神病院学斩神", category = "都市·都市异能", summary = "你是否想过，在霓虹璀璨的都市之下，潜藏着来自古老神话的怪物? 你是否想过，在那高..", readingCount = "1249万人在读"),
                    NovelListBook(2, R.drawable.novel_list_cover_2, null, title = "我在精神病院学斩神", category = "都市·都市异能", summary = "你是否想过，在霓虹璀璨的都市之下，潜藏着来自古老神话的怪物? 你是否想过，在那高..", readingCount = "1249万人在读"),
                    NovelListBook(3, R.drawable.novel_list_cover_3, null, title = "我在精神病院学斩神", category = "都市·都市异能", summary = "你是否想过，在霓虹璀璨的都市之下，潜藏着来自古老神话的怪物? 你是否想过，在那高..", readingCount = "1249万人在读"),
                ),
            ),
        )
    }
}
