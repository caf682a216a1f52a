/*
 * Top-level novel reader defaults and font size bounds, matching those in SelectedContentStore;
 * SelectedNovelContent takes its defaults from here.
 */
@file:JvmName("SelectedContentStoreKt")

package bralatix.shequ.core.content

const val DEFAULT_NOVEL_BRIGHTNESS: Float = 0.48f

const val DEFAULT_NOVEL_FONT_SIZE: Int = 24

const val MAX_NOVEL_FONT_SIZE: Int = 36

const val MIN_NOVEL_FONT_SIZE: Int = 18
