/*
 * Immutable fast-swipe screen data; nothing checks that selectedTab appears in tabs.
 */
package bralatix.shequ.feature.home.swipe.domain.model

data class FastSwipeEntryContent(
    val tabs: List<String>,
    val selectedTab: String,
    val lockHintText: String,
    val speedText: String,
    val statusText: String,
)
