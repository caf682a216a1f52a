/*
 * Holds one filter facet's title and the option strings offered under it.
 */
package bralatix.shequ.feature.search.filter.domain.model

data class FilterCategory(
    val title: String,
    val options: List<String>,
)
