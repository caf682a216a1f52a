/*
 * One catalog row. The remote repository sets progressText only on the row whose isCurrent is
 * true.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderCatalogChapter(
    val chapterNumber: Int,
    val title: String,
    val wordCount: String,
    val dateText: String,
    val progressText: String? = null,
    val isCurrent: Boolean = false,
)
