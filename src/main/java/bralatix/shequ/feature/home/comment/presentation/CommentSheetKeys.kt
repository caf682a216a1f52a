/*
 * Resolves an index to the key of the item at that index.
 */
package bralatix.shequ.feature.home.comment.presentation

private class CommentSheetKeys(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
