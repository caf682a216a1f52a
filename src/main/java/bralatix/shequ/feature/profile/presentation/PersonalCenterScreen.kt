package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors

private const val profileBannerLogTag = "ProfileBottomBanner"

// Wraps the profile screen in a full-size surface and forwards every callback to it.
@Composable
fun PersonalCenterRoute(
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onEditClick: () -> Unit = {},
    onFollowClick: () -> Unit = {},
    onFansClick: () -> Unit = {},
    onLikeClick: () -> Unit = {},
    onCollectClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onMessageClick: () -> Unit = {},
    onShareClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onBannerClick: () -> Unit = {},
    onUserIdChange: (Long) -> Unit = {},
    onPageSelected: (Int) -> Unit = {},
) {
    // The surface fills the whole screen, so any area the screen leaves undrawn shows the theme
    // background color instead of the window behind it.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        // Every callback defaults to an empty lambda, so an event the caller does not supply is
        // ignored rather than failing.
        PersonalCenterScreen(
            onTabSelected = onTabSelected,
            onEditClick = onEditClick,
            onFollowClick = onFollowClick,
            onFansClick = onFansClick,
            onLikeClick = onLikeClick,
            onCollectClick = onCollectClick,
            onSettingsClick = onSettingsClick,
            onMessageClick = onMessageClick,
            onShareClick = onShareClick,
            onLogoutClick = onLogoutClick,
            onBannerClick = onBannerClick,
            onUserIdChange = onUserIdChange,
            onPageSelected = onPageSelected
        )
    }
}
