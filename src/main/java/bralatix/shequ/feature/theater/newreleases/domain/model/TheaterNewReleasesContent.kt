/*
 * Groups the search texts, tab labels with the selected tab, section title and card list for one
 * screen.
 */
package bralatix.shequ.feature.theater.newreleases.domain.model

data class TheaterNewReleasesContent(
    val searchPlaceholder: String,
    val searchActionText: String,
    val tabs: List<String>,
    val selectedTab: String,
    val sectionTitle: String,
    val cards: List<TheaterNewReleaseCard>
)
