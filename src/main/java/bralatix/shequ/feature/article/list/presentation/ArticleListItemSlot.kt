/*
 * Renders the row at one index as an ArticleListCard, passing the shared width, height and text
 * scale factors. It places the ad banner directly after the row at index 3.
 */
package bralatix.shequ.feature.article.list.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bralatix.shequ.feature.article.list.domain.model.ArticleListContent
import bralatix.shequ.feature.article.list.domain.model.ArticleListItem

// Renders one article row; the ad banner follows the fourth row.
internal class ArticleListItemSlot(
    private val items: List<ArticleListItem>,
    private val scaleX: Float,
    private val scaleY: Float,
    private val textScale: Float,
    private val onOpenArticle: (Int) -> Unit,
    private val content: ArticleListContent,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Remembering the click lambda, keyed on the callback and the item, keeps the same
        // instance across recompositions until either of them changes.
        val onClick = remember(onOpenArticle, item) { { onOpenArticle(item.id) } }
        ArticleListCard(
            item = item,
            isFirstItem = index == 0,
            widthFraction = scaleX,
            heightFraction = scaleY,
            scale = textScale,
            onClick = onClick
        )
        // Index 3 is the fourth row. If the list has fewer than four items, the banner never
        // appears.
        if (index == 3) {
            AdBanner(
                bannerText = content.adLabel,
                widthFraction = scaleX,
                heightFraction = scaleY,
                scale = textScale
            )
        }
    }
}
