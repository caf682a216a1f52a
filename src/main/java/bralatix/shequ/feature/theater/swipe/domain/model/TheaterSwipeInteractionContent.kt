/*
 * Immutable payload for the swipe screen: drama id and starting episode, search bar texts, and the
 * tab labels with the chosen one.
 */
package bralatix.shequ.feature.theater.swipe.domain.model

data class TheaterSwipeInteractionContent(
    val dramaId: Long,
    val startEpisode: Int,
    val searchPlaceholder: String,
    val searchActionText: String,
    val tabs: List<String>,
    val selectedTab: String,
)
