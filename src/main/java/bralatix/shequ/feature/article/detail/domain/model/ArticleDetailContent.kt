/*
 * Holds the display-ready strings for one article detail screen, with the date already formatted
 * as text.
 */
package bralatix.shequ.feature.article.detail.domain.model

data class ArticleDetailContent(
    val screenTitle: String,
    val title: String,
    val dateText: String,
    val body: String,
    val adLabel: String,
)
