/*
 * Immutable swipe progress data; times arrive as preformatted strings, not numbers.
 */
package bralatix.shequ.feature.home.swipe.domain.model

data class SwipeProgressContent(
    val tabs: List<String>,
    val selectedTab: String,
    val currentTimeText: String,
    val progressText: String,
)
