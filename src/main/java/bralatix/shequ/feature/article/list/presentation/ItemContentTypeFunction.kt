/*
 * Returns null as the content type for every index, so all rows count as one type.
 */
package bralatix.shequ.feature.article.list.presentation

import bralatix.shequ.feature.article.list.domain.model.ArticleListItem

internal class ItemContentTypeFunction(
    private val items: List<ArticleListItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
