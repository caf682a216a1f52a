/*
 * Holds everything the search result screen shows in one value: search bar texts, top action
 * buttons, a featured section and a ranking section.
 */
package bralatix.shequ.feature.search.result.domain.model

data class SearchResultContent(
    val searchPlaceholder: String,
    val searchActionText: String,
    val topActions: List<SearchTopAction>,
    val featuredSectionTitle: String,
    val featuredCards: List<SearchFeaturedCard>,
    val rankingSectionPrefix: String,
    val rankingSectionHighlight: String,
    val rankingCards: List<SearchRankingCard>,
)
