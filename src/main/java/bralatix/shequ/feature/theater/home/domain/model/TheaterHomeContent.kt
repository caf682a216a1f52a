/*
 * Immutable snapshot of the theater home screen: search texts, category tabs with the selected
 * tab, a hero item, and cards.
 */
package bralatix.shequ.feature.theater.home.domain.model

data class TheaterHomeContent(
    val searchPlaceholder: String,
    val searchActionText: String,
    val tabs: List<TheaterCategory>,
    val selectedTabId: String?,
    val heroDramaId: Long? = null,
    val heroTitle: String,
    val heroBadgeText: String,
    val heroCategoryText: String,
    val heroEpisodeText: String,
    val heroCoverImage: String? = null,
    val cards: List<TheaterCard>,
)
