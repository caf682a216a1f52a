/*
 * Holds a book's catalog data: header text as ready-made strings, the last-read chapter number,
 * and its volumes.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderCatalogContent(
    val title: String,
    val author: String,
    val coverImage: String? = null,
    val chapterCount: String,
    val statusText: String,
    val reverseLabel: String,
    val lastReadChapter: Int,
    val lastReadProgressText: String,
    val volumes: List<ReaderCatalogVolume>
)
