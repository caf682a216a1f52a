/*
 * Bundles a filter screen's title, its facet categories and its drama cards.
 */
package bralatix.shequ.feature.search.filter.domain.model

data class FilterContent(
    val title: String,
    val categories: List<FilterCategory>,
    val cards: List<FilterDramaCard>,
)
