/*
 * Key selector that returns null for every item, whatever it receives.
 */
package bralatix.shequ.feature.home.comment.presentation

private val CommentCollapsedSheetNoKey: (Any?) -> Nothing? = { null }
