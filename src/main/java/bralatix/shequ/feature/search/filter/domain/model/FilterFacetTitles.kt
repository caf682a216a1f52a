/*
 * Holds constant Chinese labels for five facets, each reading as the 'all' choice for rating,
 * theme, status, episode count or highlight.
 */
package bralatix.shequ.feature.search.filter.domain.model

object FilterFacetTitles {
    const val Rating: String = "全部评级"
    const val Theme: String = "全部题材"
    const val Status: String = "全部状态"
    const val Episode: String = "全部集数"
    const val Highlight: String = "全部看点"
}
