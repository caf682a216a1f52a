/*
 * Groups what the article list screen shows: category tabs, article rows and the ad banner's text.
 */
package bralatix.shequ.feature.article.list.domain.model

data class ArticleListContent(
    val categories: List<ArticleCategory>,
    val articles: List<ArticleListItem>,
    val adLabel: String
)
