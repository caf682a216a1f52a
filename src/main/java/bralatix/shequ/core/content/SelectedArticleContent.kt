/*
 * Wraps the article id that SelectedContentStore holds as the current selection.
 */
package bralatix.shequ.core.content

data class SelectedArticleContent(
    val articleId: Int
)
