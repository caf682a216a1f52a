/*
 * One ranked story; secondaryMeta, coverImage and coverRes default to null when omitted.
 */
package bralatix.shequ.feature.novel.ranking.domain.model

data class NovelRankingItem(
    val storyId: Int,
    val rank: Int,
    val title: String,
    val primaryMeta: String,
    val secondaryMeta: String? = null,
    val coverImage: String? = null,
    val coverRes: Int? = null,
)
