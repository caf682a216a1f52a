package bralatix.shequ.feature.home.comment.presentation

// Maps a list index to the key of the item at that position.
class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException for any index outside 0 until items.size.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
