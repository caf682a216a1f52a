/*
 * Describes a listed book; readingCount is text, and both cover fields default to null.
 */
package bralatix.shequ.feature.novel.list.domain.model

data class NovelListBook(
    val id: Int,
    val coverRes: Int? = null,
    val coverImage: String? = null,
    val title: String,
    val category: String,
    val summary: String,
    val readingCount: String,
)
