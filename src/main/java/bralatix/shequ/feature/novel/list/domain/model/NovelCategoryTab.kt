/*
 * Holds one category tab's label and id; the id may be null.
 */
package bralatix.shequ.feature.novel.list.domain.model

data class NovelCategoryTab(
    val id: Int?,
    val name: String,
)
