/*
 * Badge of a given type. Its label defaults to that type's label but can be overridden.
 */
package bralatix.shequ.feature.profile.presentation

internal data class ProfileCommunityBadge(
    val type: ProfileCommunityBadgeType,
    val label: String = type.label
)
