/*
 * Describes one article row. thumbnailRes is a drawable resource id, or null when the row has no
 * image.
 */
package bralatix.shequ.feature.article.list.domain.model

data class ArticleListItem(
    val id: Int,
    val title: String,
    val dateText: String,
    val thumbnailRes: Int? = null
)
