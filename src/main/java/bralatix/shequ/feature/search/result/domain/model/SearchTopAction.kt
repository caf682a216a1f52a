/*
 * One top action on the search screen, made of a label and an integer icon resource id.
 */
package bralatix.shequ.feature.search.result.domain.model

data class SearchTopAction(
    val label: String,
    val iconRes: Int,
)
