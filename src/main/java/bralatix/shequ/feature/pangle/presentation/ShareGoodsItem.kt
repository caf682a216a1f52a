package bralatix.shequ.feature.pangle.presentation

/**
 * Holds a share title with the drawable resource used as its background.
 */
private data class ShareGoodsItem(val title: String, val backgroundRes: Int)
