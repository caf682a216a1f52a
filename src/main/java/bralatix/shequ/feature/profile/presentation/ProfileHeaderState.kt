package bralatix.shequ.feature.profile.presentation

/** 我的页头部展示状态。 */
internal data class ProfileHeaderState(
    val isLoggedIn: Boolean,
    val displayName: String,
    val displayId: String,
    val communityBadges: List<ProfileCommunityBadge>,
    val behaviorLevel: String,
)
