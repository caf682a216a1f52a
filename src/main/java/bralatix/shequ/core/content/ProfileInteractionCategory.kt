/*
 * The three profile interaction groups: history, favorites and likes.
 */
package bralatix.shequ.core.content

enum class ProfileInteractionCategory {
    HISTORY,
    FAVORITE,
    LIKE
}
