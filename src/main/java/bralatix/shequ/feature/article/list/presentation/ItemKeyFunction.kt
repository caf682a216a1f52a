/*
 * Turns a key selector that takes an index and an item into an index-only function by looking up
 * the item first.
 */
package bralatix.shequ.feature.article.list.presentation

import bralatix.shequ.feature.article.list.domain.model.ArticleListItem

internal class ItemKeyFunction(
    private val key: (index: Int, ArticleListItem) -> Any,
    private val items: List<ArticleListItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
