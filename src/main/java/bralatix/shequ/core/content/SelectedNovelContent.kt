/*
 * Novel selection plus reader settings; SelectedContentStore clamps chapter, volume, brightness
 * and font size, but this constructor does not.
 */
package bralatix.shequ.core.content

data class SelectedNovelContent(
    val storyId: Int,
    val startChapter: Int? = null,
    val selectedVolume: Int? = null,
    val isCatalogReversed: Boolean = false,
    val brightness: Float = DEFAULT_NOVEL_BRIGHTNESS,
    val fontSize: Int = DEFAULT_NOVEL_FONT_SIZE
)
