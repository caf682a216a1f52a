/*
 * Gathers everything one ranking screen shows: search texts, tab labels with the selected tab, a
 * section title and cards.
 */
package bralatix.shequ.feature.theater.ranking.domain.model

data class TheaterRankingContent(
    val searchPlaceholder: String,
    val searchActionText: String,
    val tabs: List<String>,
    val selectedTab: String,
    val sectionTitle: String,
    val cards: List<TheaterRankingCard>,
)
