package bralatix.shequ.feature.pangle.presentation

/**
 * Holds a wheel prize title, its unit text, and its icon resource.
 */
private data class WheelPrize(val title: String, val unit: String, val iconRes: Int)
