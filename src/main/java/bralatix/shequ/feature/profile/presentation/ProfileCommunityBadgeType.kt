/*
 * Fixed set of community badge kinds. Each kind bundles an optional icon, a background colour, a
 * text colour and a display label, which ProfileCommunityBadge uses as its default.
 */
package bralatix.shequ.feature.profile.presentation

import androidx.compose.ui.graphics.Color

import bralatix.shequ.R

internal enum class ProfileCommunityBadgeType(
    val iconRes: Int?,
    val containerColor: Color,
    val textColor: Color,
    val label: String
) {
    Normal(
        iconRes = null,
        containerColor = Color(0xFF2D3238),
        textColor = Color.White,
        label = "普通会员"
    ),
    Promoter(
        iconRes = R.drawable.profile_vip_badge_promoter,
        containerColor = Color(0xFF132E3A),
        textColor = Color(0xFF2FC6FF),
        label = "推广大使"
    ),
    Leader(
        iconRes = R.drawable.profile_vip_badge_leader,
        containerColor = Color(0xFF29291E),
        textColor = Color(0xFFFFC410),
        label = "社区长"
    )
}
