/*
 * Holds the add-to-favorites texts as read-only strings, including the confirm and dismiss button
 * labels.
 */
package bralatix.shequ.feature.home.favorite.domain.model

data class AddToFavoritesContent(
    val title: String,
    val highlightedCountText: String,
    val descriptionText: String,
    val confirmText: String,
    val dismissText: String,
)
