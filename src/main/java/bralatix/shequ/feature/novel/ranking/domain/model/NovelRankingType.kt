/*
 * Lists the four ranking categories; NovelRankingContent.selectedTab holds one of them.
 */
package bralatix.shequ.feature.novel.ranking.domain.model

enum class NovelRankingType {
    RECOMMENDED,
    COMPLETED,
    REPUTATION,
    TOP_RATED,
}
