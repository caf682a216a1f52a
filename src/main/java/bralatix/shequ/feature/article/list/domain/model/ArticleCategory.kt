/*
 * Holds a category tab's label and whether that tab is the selected one.
 */
package bralatix.shequ.feature.article.list.domain.model

data class ArticleCategory(
    val label: String,
    val isSelected: Boolean = false
)
