/*
 * One speed choice; label is display text, and isSelected marks the active option.
 */
package bralatix.shequ.feature.home.swipe.domain.model

data class PlaybackSpeedOption(
    val label: String,
    val isSelected: Boolean,
)
