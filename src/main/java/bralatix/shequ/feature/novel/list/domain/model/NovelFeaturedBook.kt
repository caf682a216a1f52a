/*
 * Describes a featured book; both cover fields default to null.
 */
package bralatix.shequ.feature.novel.list.domain.model

data class NovelFeaturedBook(
    val id: Int,
    val coverRes: Int? = null,
    val coverImage: String? = null,
    val category: String,
    val title: String,
)
