/*
 * One catalog volume: chapter-number bounds, a chapter list empty by default, and an expanded flag
 * defaulting to false.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderCatalogVolume(
    val volumeNumber: Int,
    val title: String,
    val subtitle: String? = null,
    val startChapter: Int,
    val endChapter: Int,
    val chapters: List<ReaderCatalogChapter> = emptyList(),
    val expanded: Boolean = false
)
