/*
 * Supplies a fixed, in-memory novel ranking screen for each ranking type, with no network or
 * storage behind it. fetchContent picks one of four private builders by type, pairs the resulting
 * eight-item list with a type-specific title and search icon, and wraps it all in a successful
 * AppResult. Tabs, search labels and shortcuts are the same for every type; only the title, icon,
 * selected tab and items vary. No state survives between calls, so each request builds fresh lists
 * and call order does not matter.
 */
package bralatix.shequ.feature.novel.ranking.data

import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingContent
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingItem
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingShortcut
import bralatix.shequ.feature.novel.ranking.domain.model.NovelRankingType
import javax.inject.Inject

/**
 * Takes no constructor arguments, so injection has nothing to supply when creating it.
 */
class FakeNovelRankingRepository @Inject constructor() : NovelRankingRepository {

    /**
     * Never returns a failure and never really suspends, since every branch is a plain in-memory
     * build; callers' error and loading paths are not exercised by this implementation.
     */
    override suspend fun fetchContent(type: NovelRankingType): AppResult<NovelRankingContent> {
        // Both when blocks are expressions with no else, so they must cover every
        // NovelRankingType; adding a type stops compilation until a branch exists here and in the
        // title block.
        val items = when (type) {
            NovelRankingType.RECOMMENDED -> buildRecommendedItems()
            NovelRankingType.COMPLETED -> buildCompletedItems()
            NovelRankingType.REPUTATION -> buildReputationItems()
            NovelRankingType.TOP_RATED -> buildTopRatedItems()
        }
        // Each title is the same string as one entry in tabs, and the branches run in the same
        // order as that list.
        val title = when (type) {
            NovelRankingType.RECOMMENDED -> "推荐榜"
            NovelRankingType.COMPLETED -> "完本榜"
            NovelRankingType.REPUTATION -> "口碑榜"
            NovelRankingType.TOP_RATED -> "高分榜"
        }
        // Only the top-rated type gets the alternative search drawable; the other three share the
        // list search icon.
        val searchIcon = if (type == NovelRankingType.TOP_RATED) R.drawable.novel_ranking_search_alt else R.drawable.novel_list_search

        // selectedTab echoes the requested type unchanged, while tabs stays the same four labels
        // whatever type was asked for.
        return AppResult.Success(
            NovelRankingContent(
                title = title,
                searchIconRes = searchIcon,
                searchPlaceholder = "搜索相关小说",
                searchActionText = "搜索",
                selectedTab = type,
                refreshLabel = "换一换",
                tabs = listOf("推荐榜", "完本榜", "口碑榜", "高分榜"),
                items = items,
                shortcuts = listOf(
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_completed, "完本"),
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_new, "新书"),
                    NovelRankingShortcut(R.drawable.novel_ranking_shortcut_short, "短篇")
                )
            )
        )
    }

    /**
     * Unlike the other lists, these items fill two text slots after the name instead of one.
     */
    private fun buildRecommendedItems(): List<NovelRankingItem> {
        // The fourth argument holds a short label and the fifth a text starting with a middle dot,
        // with the sixth left null. In every list the first two numbers match and count 1 to 8,
        // and covers cycle through drawables 1 to 4 twice.
        return listOf(
            NovelRankingItem(1, 1, "高手下山:我不当赘婿", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(2, 2, "高手下山:我不当赘婿", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(3, 3, "我有九千万亿舔狗金", "都市脑洞", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(4, 4, "我都元婴期了，你跟我说开学?", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_4),
            NovelRankingItem(5, 5, "都市：修仙十年，下山即无敌", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(6, 6, "我都元婴期了，你跟我说开学?", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(7, 7, "高手下山:我不当赘婿", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(8, 8, "都市：修仙十年，下山即无敌", "修真", "· 1.789亿热度", null, R.drawable.novel_ranking_cover_4)
        )
    }

    /**
     * Fills only the first text slot after the name and leaves the next two null; entries 1 to 3
     * and 5 share one value, while 4 and 6 to 8 share another.
     */
    private fun buildCompletedItems(): List<NovelRankingItem> {
        return listOf(
            NovelRankingItem(1, 1, "都市：修仙十年，下山即无敌", "1.1万人气", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(2, 2, "高手下山:我不当赘婿", "1.1万人气", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(3, 3, "我有九千万亿舔狗金", "1.1万人气", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(4, 4, "我都元婴期了，你跟我说开学?", "3450人气", null, null, R.drawable.novel_ranking_cover_4),
            NovelRankingItem(5, 5, "都市：修仙十年，下山即无敌", "1.1万人气", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(6, 6, "我都元婴期了，你跟我说开学?", "3450人气", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(7, 7, "高手下山:我不当赘婿", "3450人气", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(8, 8, "都市：修仙十年，下山即无敌", "3450人气", null, null, R.drawable.novel_ranking_cover_4)
        )
    }

    /**
     * Same shape and the same split of values across entries as buildCompletedItems; only the
     * wording of that single text differs.
     */
    private fun buildReputationItems(): List<NovelRankingItem> {
        return listOf(
            NovelRankingItem(1, 1, "都市：修仙十年，下山即无敌", "1.1万人在读", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(2, 2, "高手下山:我不当赘婿", "1.1万人在读", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(3, 3, "我有九千万亿舔狗金", "1.1万人在读", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(4, 4, "我都元婴期了，你跟我说开学?", "3450人在读", null, null, R.drawable.novel_ranking_cover_4),
            NovelRankingItem(5, 5, "都市：修仙十年，下山即无敌", "1.1万人在读", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(6, 6, "我都元婴期了，你跟我说开学?", "3450人在读", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(7, 7, "高手下山:我不当赘婿", "3450人在读", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(8, 8, "都市：修仙十年，下山即无敌", "3450人在读", null, null, R.drawable.novel_ranking_cover_4)
        )
    }

    /**
     * Every entry has the identical score text, so only the position and the leading numbers tell
     * entries apart.
     */
    private fun buildTopRatedItems(): List<NovelRankingItem> {
        return listOf(
            NovelRankingItem(1, 1, "都市：修仙十年，下山即无敌", "9.7分", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(2, 2, "高手下山:我不当赘婿", "9.7分", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(3, 3, "我有九千万亿舔狗金", "9.7分", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(4, 4, "我都元婴期了，你跟我说开学?", "9.7分", null, null, R.drawable.novel_ranking_cover_4),
            NovelRankingItem(5, 5, "都市：修仙十年，下山即无敌", "9.7分", null, null, R.drawable.novel_ranking_cover_1),
            NovelRankingItem(6, 6, "我都元婴期了，你跟我说开学?", "9.7分", null, null, R.drawable.novel_ranking_cover_2),
            NovelRankingItem(7, 7, "高手下山:我不当赘婿", "9.7分", null, null, R.drawable.novel_ranking_cover_3),
            NovelRankingItem(8, 8, "都市：修仙十年，下山即无敌", "9.7分", null, null, R.drawable.novel_ranking_cover_4)
        )
    }
}
