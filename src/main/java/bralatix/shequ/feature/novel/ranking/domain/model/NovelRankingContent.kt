/*
 * Bundles texts, icon resource ids, the selected NovelRankingType, tab labels, ranked items and
 * shortcuts into one immutable value.
 */
package bralatix.shequ.feature.novel.ranking.domain.model

data class NovelRankingContent(
    val title: String,
    val searchIconRes: Int,
    val searchPlaceholder: String,
    val searchActionText: String,
    val selectedTab: NovelRankingType,
    val refreshLabel: String,
    val tabs: List<String>,
    val items: List<NovelRankingItem>,
    val shortcuts: List<NovelRankingShortcut>,
)
