/*
 * Data class grouping a story id with reader overlay values; start chapter, volume, brightness and
 * font size may be null.
 */
package bralatix.shequ.feature.novel.reader.presentation

internal data class SelectedNovelOverlayState(
    val storyId: Int,
    val startChapter: Int?,
    val selectedVolume: Int?,
    val isCatalogReversed: Boolean,
    val isFavorited: Boolean,
    val brightness: Float?,
    val fontSize: Int?,
)
