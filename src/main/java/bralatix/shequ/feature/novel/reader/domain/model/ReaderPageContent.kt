/*
 * Holds one reader page's text; progress and clock arrive as ready-made strings.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderPageContent(
    val bookTitle: String,
    val chapterTitle: String,
    val body: String,
    val progressText: String,
    val clockText: String
)
