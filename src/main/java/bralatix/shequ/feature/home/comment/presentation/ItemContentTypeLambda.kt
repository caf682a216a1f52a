package bralatix.shequ.feature.home.comment.presentation

// Maps a list index to the content type of the item at that position.
class ItemContentTypeLambda(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Returns null whenever contentType does, and index must be within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
