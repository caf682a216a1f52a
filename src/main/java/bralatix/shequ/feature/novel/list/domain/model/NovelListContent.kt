/*
 * Gathers the search texts, category tabs, nullable selected tab id, refresh label, featured books
 * and recommendation list into one value.
 */
package bralatix.shequ.feature.novel.list.domain.model

data class NovelListContent(
    val searchPlaceholder: String,
    val searchActionText: String,
    val tabs: List<NovelCategoryTab>,
    val selectedTabId: Int?,
    val refreshLabel: String,
    val featuredBooks: List<NovelFeaturedBook>,
    val recommendationTitle: String,
    val books: List<NovelListBook>,
)
