/*
 * Builds the personal center screen in Compose: a scrollable column of header, order, service,
 * history and ad blocks, with a bottom tab bar drawn over it. PersonalCenterScreen compares the
 * available size with a 375 x 812 design and gets horizontal, vertical and minimum scale factors.
 * Every block receives these factors and turns design pixels into dp and sp through pxX, pxY and
 * scaled. Login data is read through a Hilt entry point when the screen composes, and up to six
 * interaction cards are reloaded from ProfileInteractionStore whenever its version flow or the
 * saved history tab changes. Clicks travel upward as callbacks to PersonalCenterRoute, and the ad
 * block hosts a Sigmob banner in an AndroidView that is destroyed when it leaves composition.
 */
package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.core.content.ProfileInteractionStore
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import bralatix.shequ.core.content.ProfileInteractionCard
import bralatix.shequ.core.content.ProfileTrackedContentType
import bralatix.shequ.core.ui.component.HappyCommunityTabBar
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import bralatix.shequ.core.ui.component.noRippleClickable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.viewinterop.AndroidView
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdKit
import bralatix.shequ.core.ad.windmill.sigmob.SigmobAdStage
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.android.EntryPointAccessors

private const val profileBannerLogTag = "ProfileBottomBanner"

// Wraps the profile screen in a full-size surface and forwards every callback to it.
@Composable
fun PersonalCenterRoute(
    onTabSelected: (HappyCommunityTabItem) -> Unit = {},
    onEditClick: () -> Unit = {},
    onTutorClick: () -> Unit = {},
    onFansClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onPointsClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onMessageClick: () -> Unit = {},
    onInviteClick: () -> Unit = {},
    onLogoutClick: () -> Unit = {},
    onBannerClick: () -> Unit = {},
    onDramaClick: (Long) -> Unit = {},
    onNovelClick: (Int) -> Unit = {},
) {
    // The Surface paints the theme background, and PersonalCenterScreen then paints its own dark
    // backdrop over the full size.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        // The route's callback names differ from the screen's (onEditClick becomes
        // onEditProfileClick, onMessageClick becomes onMessagesClick), so the arguments are
        // matched by name rather than by position.
        PersonalCenterScreen(
            onTabItemClick = onTabSelected,
            onEditProfileClick = onEditClick,
            onTutorClick = onTutorClick,
            onFansClick = onFansClick,
            onSupportClick = onSupportClick,
            onPointsClick = onPointsClick,
            onSettingsClick = onSettingsClick,
            onMessagesClick = onMessageClick,
            onInviteClick = onInviteClick,
            onLogoutClick = onLogoutClick,
            onBannerClick = onBannerClick,
            onDramaClick = onDramaClick,
            onNovelClick = onNovelClick
        )
    }
}

/**
 * Caps each store query. HistorySection shows the first three cards as wide posters, so at most
 * three more can reach the scrolling row.
 */
private const val ProfileHistoryDisplayLimit = 6

/**
 * Collects the header state, the interaction records and the selected history tab, computes the
 * scale factors, and hands everything to PersonalCenterBackground.
 */
@Composable
private fun PersonalCenterScreen(
    onTabItemClick: (HappyCommunityTabItem) -> Unit,
    onSettingsClick: () -> Unit,
    onEditProfileClick: () -> Unit,
    onTutorClick: () -> Unit,
    onFansClick: () -> Unit,
    onSupportClick: () -> Unit,
    onMessagesClick: () -> Unit,
    onPointsClick: () -> Unit,
    onInviteClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onBannerClick: () -> Unit,
    onDramaClick: (Long) -> Unit,
    onNovelClick: (Int) -> Unit
) {
    // Rebuilt on every composition of this function. Login changes therefore appear only when
    // something else makes the screen recompose.
    val headerState = rememberProfileHeaderState()
    val context = LocalContext.current
    // Each new value from the store's version flow changes a key of the remember below and forces
    // a reload. Collection is lifecycle-aware, so updates are not collected while the screen is
    // below its active lifecycle state.
    val interactionVersion by ProfileInteractionStore.version.collectAsStateWithLifecycle()
    // The enum value is kept in saved state, so the chosen tab survives configuration changes. The
    // MutableState itself is passed down so that HistorySection can write to it.
    val selectedHistoryTabState = rememberSaveable { mutableStateOf(ProfileHistoryTab.HISTORY) }
    // Reading through the delegate subscribes this scope, so a tab change recomposes here and
    // re-keys the records query.
    val selectedHistoryTab by selectedHistoryTabState
    // The query runs synchronously during composition and only when a key changes. For example,
    // switching from HISTORY to LIKE calls getLikeCards once, with a limit of 6.
    val interactionRecords = remember(interactionVersion, selectedHistoryTab, context) {
        when (selectedHistoryTab) {
            ProfileHistoryTab.HISTORY -> ProfileInteractionStore.getHistoryCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
            ProfileHistoryTab.FAVORITE -> ProfileInteractionStore.getFavoriteCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
            ProfileHistoryTab.LIKE -> ProfileInteractionStore.getLikeCards(
                context = context,
                limit = ProfileHistoryDisplayLimit
            )
        }
    }

    // Runs on first composition and again whenever the tab, the version or the result size
    // changes. It logs the content ids that are about to be shown.
    LaunchedEffect(selectedHistoryTab, interactionVersion, interactionRecords.size) {
        Log.d(
            "PersonalCenter",
            "tab=${selectedHistoryTab.title} version=$interactionVersion size=${interactionRecords.size} ids=${interactionRecords.joinToString { it.contentId }}"
        )
    }

    // BoxWithConstraints exposes maxWidth and maxHeight, which the scale factors below are taken
    // from.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF0F1116))
    ) {
        // Scale factors relative to the 375 x 812 design canvas
        val scaleX = maxWidth.value / 375f
        // Example: a 390 x 844 dp area gives scaleX 1.04 and scaleY about 1.039.
        val scaleY = maxHeight.value / 812f
        // The smaller factor becomes the font scale passed down as scale or fontScale, so text
        // never grows faster than either screen dimension. With 390 x 844 it is about 1.039.
        val minScale = minOf(scaleX, scaleY)

        HappyCommunityBackground(Modifier.fillMaxSize(), false) {
            // Both onProfileClick and onLoginClick receive the edit-profile callback, so the
            // logged-in profile row and the logged-out login button lead to the same place.
            PersonalCenterBackground(
                scaleX = scaleX,
                scaleY = scaleY,
                scale = minScale,
                state = headerState,
                records = interactionRecords,
                tabState = selectedHistoryTabState,
                onTabChange = onTabItemClick,
                onLogoutClick = onLogoutClick,
                onProfileClick = onEditProfileClick,
                onLoginClick = onEditProfileClick,
                onSettingsClick = onSettingsClick,
                onPointsClick = onPointsClick,
                onMessageClick = onMessagesClick,
                onTutorClick = onTutorClick,
                onFansClick = onFansClick,
                onSupportClick = onSupportClick,
                onInviteClick = onInviteClick,
                onDramaClick = onDramaClick,
                onNovelClick = onNovelClick
            )
        }
    }
}

// Scrollable profile content drawn on the community background, with the bottom tab bar.
@Composable
private fun BoxScope.PersonalCenterBackground(
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    state: ProfileHeaderState,
    records: List<ProfileInteractionCard>,
    tabState: MutableState<ProfileHistoryTab>,
    onTabChange: (HappyCommunityTabItem) -> Unit,
    onLogoutClick: () -> Unit,
    onProfileClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onPointsClick: () -> Unit,
    onMessageClick: () -> Unit,
    onTutorClick: () -> Unit,
    onFansClick: () -> Unit,
    onSupportClick: () -> Unit,
    onInviteClick: () -> Unit,
    onDramaClick: (Long) -> Unit,
    onNovelClick: (Int) -> Unit
) {
    // There is one scroll state for the whole column. The header, orders, services, history and ad
    // all scroll together.
    val scrollState = rememberScrollState()
    // verticalScroll comes before statusBarsPadding and padding, so the inset and the padding
    // belong to the scrolled content and move with it. The 104 design-pixel bottom padding lets
    // the last block scroll up above the tab bar drawn over the bottom of this Box.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .statusBarsPadding()
            .padding(
                start = 15f.pxX(scaleX),
                top = 10f.pxY(scaleY),
                end = 15f.pxX(scaleX),
                bottom = 104f.pxY(scaleY)
            ),
        verticalArrangement = Arrangement.spacedBy(15f.pxY(scaleY))
    ) {
        // Arguments are positional and must follow ProfileHeader's parameter order. Swapping two
        // of the lambdas would still compile but would wire the wrong buttons.
        ProfileHeader(
            state,
            scaleX,
            scaleY,
            scale,
            onLogoutClick,
            onProfileClick,
            onLoginClick,
            onSettingsClick,
            onPointsClick,
            onMessageClick
        )

        // The order block only exists for a logged-in user. Logged out, the service section
        // follows the header directly.
        if (state.isLoggedIn) {
            OrderSection(scaleX, scaleY, scale)
        }

        ServiceSection(scaleX, scaleY, scale, onTutorClick, onFansClick, onSupportClick, onInviteClick)

        // Reading .value here subscribes this composable, so HistorySection is recomposed with the
        // new tab as soon as selectTab writes it.
        val selectedTab = tabState.value
        // Remembered against the MutableState, so the same lambda instance is passed on each
        // recomposition. It writes straight into the screen's saveable tab state.
        val selectTab = remember(tabState) {
            { tab: ProfileHistoryTab ->
                tabState.value = tab
            }
        }
        // Reads tabState.value when the click happens rather than at composition, so the log shows
        // the tab that is current at that moment. It is re-created only if the state holder or
        // either navigation callback changes.
        val handleRecordClick = remember(tabState, onDramaClick, onNovelClick) {
            { record: ProfileInteractionCard ->
                val currentTab = tabState.value
                Log.d(
                    "PersonalCenter",
                    "recordClick tab=${currentTab.title} type=${record.type.storageValue} contentId=${record.contentId} title=${record.title}"
                )
                // The content id is stored as a string and parsed by type. For example, a DRAMA
                // card with "42" calls onDramaClick(42L), while "0", "-3" or "abc" become null or
                // fail takeIf and do nothing.
                when (record.type) {
                    ProfileTrackedContentType.DRAMA -> record.contentId.toLongOrNull()
                        ?.takeIf { it > 0L }
                        ?.let(onDramaClick)

                    ProfileTrackedContentType.NOVEL -> record.contentId.toIntOrNull()
                        ?.takeIf { it > 0 }
                        ?.let(onNovelClick)
                }
                // The explicit Unit makes the lambda's result Unit regardless of what the when
                // branches evaluate to, matching the (ProfileInteractionCard) -> Unit parameter of
                // HistorySection.
                Unit
            }
        }
        // HistorySection gets the current tab for highlighting and the records already filtered
        // for that tab. It does not query the store itself.
        HistorySection(
            selectedTab,
            records,
            selectTab,
            handleRecordClick,
            scaleX,
            scaleY,
            scale
        )

        // The ad block is the last child, so the 104 design-pixel bottom padding above applies
        // below it.
        AdSection(scaleX, scaleY, scale)
    }

    // Drawn after the Column inside the same BoxScope and aligned to the bottom, so it sits on top
    // of the scrolling content. The tapped item is passed unchanged to onTabChange.
    HappyCommunityTabBar(
        buildProfileTabItems(),
        onTabChange,
        Modifier.align(Alignment.BottomCenter)
    )
}

/**
 * Picks the header variant from state.isLoggedIn. The logged-in variant receives onProfileClick
 * and the points and message callbacks, and the logged-out variant receives onLoginClick instead.
 */
@Composable
private fun ProfileHeader(
    state: ProfileHeaderState,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onLogoutClick: () -> Unit,
    onProfileClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onPointsClick: () -> Unit,
    onMessageClick: () -> Unit
) {
    // Because the branch depends only on the state object, the header switches variants on the
    // next recomposition that brings a new ProfileHeaderState.
    if (state.isLoggedIn) {
        LoggedInProfileHeader(
            state,
            scaleX,
            scaleY,
            scale,
            onLogoutClick,
            onProfileClick,
            onSettingsClick,
            onPointsClick,
            onMessageClick
        )
    } else {
        LoggedOutProfileHeader(
            scaleX,
            scaleY,
            scale,
            onLogoutClick,
            onLoginClick,
            onSettingsClick
        )
    }
}

// Header shown when the user is logged in: a column with the action
// buttons, the avatar and name block, the level line and the metrics row.
@Composable
private fun LoggedInProfileHeader(
    state: ProfileHeaderState,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onLogout: () -> Unit,
    onProfileClick: () -> Unit,
    onSettings: () -> Unit,
    onPointsClick: () -> Unit,
    onMessageClick: () -> Unit
) {
    // fontScale here is the minimum scale factor from PersonalCenterScreen, while the two others
    // scale horizontal and vertical sizes respectively.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Right-aligned action row. The padding on each button lies inside its clickable area, so
        // the gap between the icons is partly tappable.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Settings carries 10 design pixels of end padding and logout carries 10 of start
            // padding. With the 14-pixel spacer between them, the icons sit 34 design pixels
            // apart.
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_settings,
                scale = scaleX,
                endPadding = 10f,
                onClick = onSettings
            )
            // Horizontal sizes go through pxX with scaleX and vertical ones through pxY with
            // scaleY. Keep that pairing when adding spacing, or gaps will scale along the
            // wrong screen dimension.
            Spacer(Modifier.width(pxX(14f, scaleX)))
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_logout,
                scale = scaleX,
                startPadding = 10f,
                onClick = onLogout
            )
        }

        // padding comes before noRippleClickable, so the 20-pixel gap above the row is not
        // tappable, while the avatar and text block are.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(20f, scaleY))
                .noRippleClickable(onClick = onProfileClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar's diameter follows the horizontal scale only, and the vertical scale is
            // used just for the inner offsets.
            ProfileAvatar(scale = scaleX, heightScale = scaleY)
            Column(
                modifier = Modifier.padding(start = pxX(14f, scaleX)),
                verticalArrangement = Arrangement.spacedBy(pxY(10f, scaleY)),
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom alignment plus the 3-pixel bottom padding on the smaller id text keep its
                // lower edge close to the name's lower edge despite the size difference.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(pxX(8f, scaleX)),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // displayName holds the masked phone number or the fallback text chosen in
                    // rememberProfileHeaderState.
                    Text(
                        text = state.displayName,
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 17.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium
                        )
                    )
                    Text(
                        text = state.displayId,
                        modifier = Modifier.padding(bottom = pxY(3f, scaleY)),
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 10.sp.scaled(fontScale),
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "社区级别:",
                        color = Color.White,
                        style = TextStyle(fontSize = 12.sp.scaled(fontScale))
                    )
                    // Only the first badge is drawn. An empty list leaves the label with no chip
                    // after it.
                    state.communityBadges.firstOrNull()?.let { badge ->
                        CommunityBadgeChip(
                            badge = badge,
                            modifier = Modifier.padding(start = pxX(8f, scaleX)),
                            widthScale = scaleX,
                            heightScale = scaleY,
                            fontScale = fontScale
                        )
                    }
                    Text(
                        text = "行为级别:",
                        modifier = Modifier.padding(start = pxX(16f, scaleX)),
                        color = Color.White,
                        style = TextStyle(fontSize = 12.sp.scaled(fontScale))
                    )
                    // Drawn at a fixed 25 x 18 design size, so a level string longer than the chip
                    // can hold is not given more room.
                    BehaviorLevelChip(
                        level = state.behaviorLevel,
                        modifier = Modifier.padding(start = pxX(8f, scaleX)),
                        widthScale = scaleX,
                        heightScale = scaleY,
                        fontScale = fontScale
                    )
                }
            }
        }

        // clip sits on the Box, so both the background image and the row are cut to the 8-pixel
        // rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(22f, scaleY))
                .clip(RoundedCornerShape(pxX(8f, scaleX))),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize makes the image take the size the Box gets from the Row below,
            // instead of the image deciding the card's height.
            Image(
                painter = painterResource(id = R.drawable.profile_metrics_bg),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
            // SpaceBetween spreads three 72-pixel stat columns and the divider-plus-message group
            // across the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = pxX(14f, scaleX), vertical = pxY(16f, scaleY)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the points metric gets an onClick. The other StatMetric calls rely on the
                // default null and therefore get no click modifier.
                StatMetric("0", "积分", R.drawable.profile_metric_points, null, sx = scaleX, sy = scaleY, textScale = fontScale, onClick = onPointsClick)
                StatMetric("0", "贡献度", R.drawable.profile_metric_contribution, null, sx = scaleX, sy = scaleY, textScale = fontScale)
                StatMetric("0", "余额", R.drawable.profile_metric_balance_exact, null, sx = scaleX, sy = scaleY, textScale = fontScale)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Thin vertical divider between the stats and the message metric
                    Box(
                        modifier = Modifier
                            .width(pxX(1f, scaleX))
                            .height(pxY(42f, scaleY))
                            .background(Color.Black.copy(alpha = 0.18f))
                            .border(0.5.dp, Color.White.copy(alpha = 0.04f))
                    )
                    // Placed in the same Row as the divider, so the divider always sits directly
                    // to the left of the message metric.
                    MessageMetric("5", scaleX = scaleX, scaleY = scaleY, fontScale = fontScale, onClick = onMessageClick)
                }
            }
        }
    }
}

// Two private composable chips for the profile screen: a community badge, shown as
// plain text or as a row with an optional icon, and a behaviour level chip drawn as
// a gradient box with a bordered, layered label.
@Composable
private fun CommunityBadgeChip(
    badge: ProfileCommunityBadge,
    modifier: Modifier = Modifier,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // Normal badges render as bold plain text with no container and return early, so the icon and
    // colours on the badge type are not used for them.
    if (badge.type == ProfileCommunityBadgeType.Normal) {
        Text(
            text = badge.label,
            modifier = modifier,
            color = Color.White,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), fontWeight = FontWeight.Bold)
        )
        return
    }
    // clip, then background, then end padding: the coloured pill covers the 8-pixel end padding,
    // while the start has no padding so the icon sits flush on the left edge.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(pxX(4f, widthScale)))
            .background(badge.type.containerColor)
            .padding(end = pxX(8f, widthScale)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When the badge type has no icon, the pill holds the label alone.
        badge.type.iconRes?.let { iconRes ->
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = badge.label,
                modifier = Modifier.size(
                    pxX(20f, widthScale),
                    pxY(18f, heightScale)
                )
            )
        }
        Text(
            text = badge.label,
            color = badge.type.textColor,
            style = TextStyle(fontSize = scaled(11.sp, fontScale), fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
private fun BehaviorLevelChip(
    level: String,
    modifier: Modifier = Modifier,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // Corners are 2 dp on the left and 9 dp on the right. The same shape goes to clip and border
    // so that the border follows the clipped outline.
    Box(
        modifier = modifier
            .width(pxX(25f, widthScale))
            .height(pxY(18f, heightScale))
            .clip(RoundedCornerShape(topStart = 2.dp, topEnd = 9.dp, bottomEnd = 9.dp, bottomStart = 2.dp))
            .background(
                Brush.linearGradient(
                    listOf(Color(0xFF30373D), Color(0xFF5E6671), Color(0xFF323941))
                )
            )
            .border(
                width = 0.5.dp,
                color = Color.White.copy(alpha = 0.14f),
                shape = RoundedCornerShape(topStart = 2.dp, topEnd = 9.dp, bottomEnd = 9.dp, bottomStart = 2.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Invisible copy that reserves the label's layout size.
        Text(
            text = level,
            color = Color.Transparent,
            style = TextStyle(fontSize = scaled(12.sp, fontScale), fontWeight = FontWeight.Bold),
            modifier = Modifier.align(Alignment.Center)
        )
        // Drawn on top of the transparent copy, both centred. Its glyphs are filled by a vertical
        // gradient brush instead of a single colour.
        Text(
            text = level,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                fontSize = scaled(12.sp, fontScale),
                fontWeight = FontWeight.Bold,
                brush = Brush.verticalGradient(
                    listOf(Color.White, Color(0xFFFFD557))
                )
            )
        )
    }
}

// Header shown when no user is signed in: settings and logout buttons on the right,
// then a welcome block next to a login button.
@Composable
private fun LoggedOutProfileHeader(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onLogoutClick: () -> Unit,
    onLoginClick: () -> Unit,
    onSettingsClick: () -> Unit
) {
    // Unlike the logged-in header, this column fills the width and has no avatar, name or metrics.
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Same button spacing as the logged-in header: 10 + 14 + 10 = 34 design pixels between
            // the icons.
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_settings,
                scale = scaleX,
                endPadding = 10f,
                onClick = onSettingsClick
            )
            Spacer(modifier = Modifier.width(pxX(14f, scaleX)))
            HeaderCircleButton(
                iconRes = R.drawable.profile_action_logout,
                scale = scaleX,
                startPadding = 10f,
                onClick = onLogoutClick
            )
        }

        // The spacer provides the 20-pixel gap that the logged-in header gets from top padding on
        // its profile row.
        Spacer(modifier = Modifier.height(pxY(20f, scaleY)))

        // SpaceBetween pushes the text column to the left, inset by 8 pixels, and the login button
        // to the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(8f, scaleX), bottom = pxY(6f, scaleY)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(pxY(6f, scaleY))
            ) {
                Text(
                    text = "\u6b22\u8fce\u6765\u5230\u6b22\u4e50\u793e\u533a",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(18.sp, fontScale),
                        fontWeight = FontWeight.Medium
                    )
                )
                Text(
                    text = "\u91cd\u65b0\u5b9a\u4e49\u793e\u533a\u7684\u672a\u6765",
                    color = Color(0xFF7E838F),
                    style = TextStyle(
                        fontSize = scaled(13.sp, fontScale),
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // clip comes before clickable, so the standard ripple stays inside the rounded shape.
            // The padding comes after clickable, so the whole pill, including its padding,
            // responds to taps.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(pxX(8f, scaleX)))
                    .background(Color(0xFF26B320))
                    .clickable(onClick = onLoginClick)
                    .padding(horizontal = pxX(20f, scaleX), vertical = pxY(8f, scaleY))
            ) {
                Text(
                    text = "\u7acb\u5373\u767b\u5f55",
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(15.sp, fontScale),
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}

// Design canvas of the brand mark cluster.
internal object ProfilePageDesignConfig {
    /**
     * Values differ from the 375 x 812 canvas used by PersonalCenterScreen, so sizes in
     * ProfileBrandMarkCluster scale against a different base.
     */
    const val canvasWidth = 360f
    const val canvasHeight = 800f
}

// Font sizes scaled like pxX / pxY.
private fun pxFontX(value: Float, scale: Float): TextUnit = (value * scale).sp

/**
 * Used for line heights with the height scale, while pxFontX uses the width scale for font sizes.
 * For example, 28 at a scale of 1.05 gives 29.4.sp.
 */
private fun pxFontY(value: Float, scale: Float): TextUnit = (value * scale).sp

// Entry types and draw phases carried by the reward tasks.
internal object ProfileCenterContract {
    /**
     * Values stored in ProfileTaskEntry.entryType by the ProfileRewardTask objects.
     */
    object ProfileEntryTypes {
        const val VERIFICATION = "verification"
        const val DRAW = "draw"
    }

    /**
     * Values stored in ProfileTaskEntry.phase. Only the DRAW entries set a phase.
     */
    object ProfileDrawPhases {
        const val DRESS = "dress"
        const val ANIMATION = "animation"
        const val FACEPIECE = "facepiece"
        const val BACKGROUND = "background"
    }
}

// Reports at most once per 500 ms while the node is attached with a non-zero size.
internal fun Modifier.reportProfileImpression(
    onReport: () -> Unit
): Modifier = composed {
    // composed gives each modifier instance its own timestamp, so two elements using this modifier
    // are throttled independently. Because it starts at 0, the first visible layout always
    // reports.
    var lastReportTime by remember { mutableStateOf(0L) }
    // onGloballyPositioned runs after layouts that move or resize the node, including each scroll
    // step, which is why the timestamp check is needed.
    this.onGloballyPositioned { coordinates ->
        val isVisible = coordinates.isAttached &&
            coordinates.size.width > 0 &&
            coordinates.size.height > 0
        if (isVisible) {
            val now = System.currentTimeMillis()
            // The comparison is strict. With reports at t = 1000 ms, layouts at 1300 and 1500 are
            // skipped and one at 1501 reports.
            if (now - lastReportTime > 500L) {
                lastReportTime = now
                onReport()
            }
        }
    }
}

/**
 * Scales a 60 x 60 design-pixel circular logo against the 360 x 800 canvas of
 * ProfilePageDesignConfig. For example, a 180 dp wide area gives a scale of 0.5 and a 30 dp wide
 * image.
 */
@Composable
internal fun ProfileBrandMarkCluster(
    modifier: Modifier = Modifier
) {
    val profileAvatarRes = R.drawable.onboarding_logo
    BoxWithConstraints(modifier = modifier) {
        // Dividing Dp by a Float yields Dp, and .value takes the plain number, so this is dp per
        // design pixel.
        val scale = (maxWidth / ProfilePageDesignConfig.canvasWidth).value
        val heightScale = (maxHeight / ProfilePageDesignConfig.canvasHeight).value

        Image(
            painter = painterResource(profileAvatarRes),
            contentDescription = null,
            modifier = Modifier
                .offset(x = 0.dp, y = 0.dp)
                .size(pxX(60.0f, scale), pxY(60.0f, heightScale))
                .clip(CircleShape)
        )
    }
}

/**
 * Draws a placeholder avatar: a green circle holding a small white circle shifted up 6 pixels and
 * a 24 x 14 bar with a fully rounded top shifted down 10 pixels.
 */
@Composable
private fun ProfileAvatar(
    scale: Float,
    heightScale: Float
) {
    // The single-argument size uses the horizontal scale for both sides, so the avatar stays a
    // circle whatever the screen's aspect ratio.
    Box(
        modifier = Modifier
            .size(pxX(52.0f, scale))
            .clip(CircleShape)
            .background(Color(0xFF26B320))
            .border(2.dp, Color.White.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .offset(x = 0.0f.dp, y = pxY(-6.0f, heightScale))
                .size(pxX(14.0f, scale))
                .clip(CircleShape)
                .background(Color.White)
        )
        Box(
            modifier = Modifier
                .offset(x = 0.0f.dp, y = pxY(10.0f, heightScale))
                .size(pxX(24.0f, scale), pxY(14.0f, heightScale))
                .clip(
                    RoundedCornerShape(
                        topStart = 999.dp,
                        topEnd = 999.dp,
                        bottomStart = 8.dp,
                        bottomEnd = 8.dp
                    )
                )
                .background(Color.White)
        )
    }
}

/**
 * Icon buttons with a 20-pixel square icon. The optional start or end padding is applied after the
 * click modifier, so it widens the tappable area.
 */
@Composable
private fun HeaderCircleButton(
    iconRes: Int,
    scale: Float,
    startPadding: Float = 0.0f,
    endPadding: Float = 0.0f,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .noRippleClickable(onClick = onClick)
            .padding(start = pxX(startPadding, scale), end = pxX(endPadding, scale)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(pxX(20.0f, scale))
        )
    }
}

/**
 * Describes one reward task entry. phase stays null for entry types that have no draw phase, and
 * sourceTracking falls back to the literal default when not given.
 */
internal data class ProfileTaskEntry(
    val title: String,
    val entryType: String,
    val phase: String? = null,
    val sourceTracking: String = "无"
)

/**
 * Renders a reward card from layered boxes inside a 116 x 174 design-pixel frame: an offset dark
 * shadow, the clickable gradient card, and a badge image pair overhanging the top-right.
 */
@Composable
internal fun ProfileTaskCard(
    title: String,
    subtitle: String,
    supportText: String,
    imageRes: Int,
    startColor: Color,
    endColor: Color,
    scale: Float,
    heightScale: Float,
    vpX: (Float) -> Dp,
    vpY: (Float) -> Dp,
    onClick: () -> Unit
) {
    /**
     * The frame is exactly card plus shadow offset: 114 + 2 = 116 wide and 170 + 4 = 174 high.
     */
    Box(modifier = Modifier.size(pxX(116.0f, scale), pxY(174.0f, heightScale))) {
        // Same size and corner radius as the card, moved 2 right and 4 down at 30% opacity, so
        // only a thin edge shows past the card.
        Box(
            modifier = Modifier
                .offset(x = pxX(2.0f, scale), y = pxY(4.0f, heightScale))
                .size(pxX(114.0f, scale), pxY(170.0f, heightScale))
                .clip(RoundedCornerShape(18.dp))
                .alpha(0.3f)
                .background(Color.Black)
        )
        // Only this box is clickable, so taps on the shadow edge or the overhanging badge do not
        // reach onClick.
        Box(
            modifier = Modifier
                .size(pxX(114.0f, scale), pxY(170.0f, heightScale))
                .clip(RoundedCornerShape(18.dp))
                .noRippleClickable(onClick = onClick)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(startColor, endColor)
                    )
                )
                .then(Modifier),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxSize()
            ) {
                // Weights 0.5 and 1.0 split the free height one third above the image and two
                // thirds below, which places the image above centre.
                Spacer(modifier = Modifier.weight(0.5f))
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(58.0f, scale)),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.weight(1.0f))
                // The caption strip spans the card width with a 12% black tint behind the title,
                // subtitle and optional pill.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Black.copy(alpha = 0.12f))
                        .padding(top = pxY(6.0f, heightScale), bottom = pxY(8.0f, heightScale))
                ) {
                    Text(
                        text = title,
                        color = Color.White,
                        style = TextStyle(fontSize = pxFontX(20f, scale), lineHeight = pxFontY(28f, heightScale), fontWeight = FontWeight.Bold),
                        modifier = Modifier.background(Color.Transparent).then(Modifier).wrapContentSize(Alignment.CenterStart, false),
                        maxLines = 1
                    )
                    Text(
                        text = subtitle,
                        color = Color.White,
                        style = TextStyle(fontSize = pxFontX(10f, scale), lineHeight = pxFontY(14f, heightScale), fontWeight = FontWeight.Medium),
                        modifier = Modifier
                            .padding(vertical = pxY(1.0f, heightScale))
                            .background(Color.Transparent)
                            .then(Modifier)
                            .wrapContentSize(Alignment.CenterStart, false),
                        maxLines = 1
                    )
                    // A blank supportText, including whitespace only, removes the pill entirely
                    // instead of drawing an empty one.
                    if (supportText.isNotBlank()) {
                        Box(
                            modifier = Modifier
                                .padding(top = pxY(1.0f, heightScale))
                                .background(Color.Black.copy(alpha = 0.18f), CircleShape)
                                .padding(horizontal = pxX(6.0f, scale), vertical = pxY(1.5f, heightScale))
                        ) {
                            Text(
                                text = supportText,
                                color = Color.White,
                                style = TextStyle(fontSize = pxFontX(9f, scale), lineHeight = pxFontY(12f, heightScale), fontWeight = FontWeight.Medium),
                                modifier = Modifier.background(Color.Transparent).then(Modifier).wrapContentSize(Alignment.CenterStart, false),
                                maxLines = 1
                            )
                        }
                    }
                }
            }
        }
        // Offset 86 pixels with a 48-pixel image, the badge reaches 134 pixels, past the 116-pixel
        // frame. Nothing here clips it, so it hangs beyond the frame's right edge.
        Box(
            modifier = Modifier
                .offset(x = pxX(86.0f, scale), y = pxY(0.0f, heightScale)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.profile_badge_ambassador),
                contentDescription = null,
                modifier = Modifier.size(pxX(48.0f, scale), pxY(48.0f, heightScale))
            )
            // Drawn second and centred by the Box, so the 24-pixel level icon sits on top of the
            // middle of the 48-pixel badge.
            Image(
                painter = painterResource(R.drawable.profile_community_level),
                contentDescription = null,
                modifier = Modifier.size(pxX(24.0f, scale), pxY(24.0f, heightScale))
            )
        }
    }
}

/**
 * A closed set of reward tasks, each a singleton object holding a fixed ProfileTaskEntry. A when
 * over ProfileRewardTask can therefore list every case.
 */
internal sealed class ProfileRewardTask(
    val entry: ProfileTaskEntry
) {
    /**
     * The only task with the VERIFICATION entry type. It has no phase.
     */
    data object IdentityVerification : ProfileRewardTask(
        ProfileTaskEntry(
            title = "身份认证",
            entryType = ProfileCenterContract.ProfileEntryTypes.VERIFICATION,
            sourceTracking = "guide_auth"
        )
    )

    /**
     * Dress, Animation, Face and Background share the same title and the DRAW entry type, and
     * differ only in phase and sourceTracking.
     */
    data object Dress : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.DRESS, sourceTracking = "guide_clothes"))
    data object Animation : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.ANIMATION, sourceTracking = "guide_animation"))
    data object Face : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.FACEPIECE, sourceTracking = "guide_avatar"))
    data object Background : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.BACKGROUND, sourceTracking = "guide_wallpaper"))

}

// Lays out a small metric with a value above an optional icon or colour dot and a label.
@Composable
private fun StatMetric(
    value: String,
    label: String,
    iconRes: Int?,
    color: Color?,
    sx: Float,
    sy: Float,
    textScale: Float,
    onClick: (() -> Unit)? = null,
) {
    // The click modifier comes first, so the tappable area is the full 72-pixel column set by the
    // width that follows.
    val clickModifier = if (onClick != null) {
        Modifier.noRippleClickable(onClick = onClick)
    } else {
        Modifier
    }
    // The fixed 72-pixel width keeps the three stat columns equal whatever the lengths of their
    // values and labels.
    Column(
        modifier = clickModifier.width(72f.pxX(sx)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            color = Color.White,
            style = TextStyle(fontSize = 18.sp.scaled(textScale), fontWeight = FontWeight.Medium),
        )
        Row(
            modifier = Modifier.padding(top = 4f.pxY(sy)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With an icon, a 12-pixel image is drawn. Otherwise a 10-pixel rounded square is
            // drawn in the given colour, or in the fallback blue when color is null as well.
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(12f.pxX(sx)),
                )
            } else {
                Box(
                    modifier = Modifier.size(10f.pxX(sx)).clip(RoundedCornerShape(2f.pxX(sx))).background(color ?: Color(0xFF2FC6FF)),
                )
            }
            Text(
                text = label,
                modifier = Modifier.padding(start = 4f.pxX(sx)),
                color = Color(0xFF7E838F),
                style = TextStyle(fontSize = 11.sp.scaled(textScale)),
            )
        }
    }
}

@Composable
private fun MessageMetric(
    count: String,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onClick: (() -> Unit)? = null
) {
    // The click modifier is applied before width and padding, so the whole 72-pixel column
    // responds. The 14-pixel start padding comes out of those 72, leaving 58 for the content.
    Column(
        modifier = Modifier
            .then(
                if (onClick != null) {
                    Modifier.noRippleClickable(onClick = onClick)
                } else {
                    Modifier
                }
            )
            .width(pxX(72f, scaleX))
            .padding(start = pxX(14f, scaleX)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box asks for 72 x 44 like OrderItem, but only 58 pixels of width remain after the
        // padding, so Compose narrows it to fit.
        Box(
            modifier = Modifier.size(
                width = pxX(72f, scaleX),
                height = pxY(44f, scaleY)
            ),
            contentAlignment = Alignment.Center
        ) {
            // The icon box is 28 pixels square with TopStart alignment. The badge is aligned
            // TopEnd and then shifted by IconCountBadge's own offset.
            Box(
                modifier = Modifier.size(pxX(28f, scaleX)),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.drawable.profile_metric_message_exact),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize()
                )
                // A blank count means no badge. Otherwise the count text is drawn as given, with
                // no formatting or capping here.
                if (count.isNotBlank()) {
                    IconCountBadge(
                        count = count,
                        widthScale = scaleX,
                        heightScale = scaleY,
                        fontScale = fontScale,
                        modifier = Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
        Text(
            text = "我的消息",
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(11.sp, fontScale)),
            modifier = Modifier.padding(top = pxY(7f, scaleY))
        )
    }
}

// Order-status section of the personal center screen:
// a row of four order items, each with its icon, label and optional badge.
@Composable
private fun OrderSection(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    // A block titled with the trailing text and arrow shown, since trailingText is not null here.
    ProfileBlock(
        title = "商城订单",
        trailingText = "全部",
        designWidth = scaleX,
        designHeight = scaleY,
        fontScale = fontScale
    ) {
        // Four fixed 72-pixel items with SpaceBetween, so the first and last touch the block's
        // inner padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A null badge string hides the badge. "5" and "99+" on the following items show how
            // single-character and longer counts are padded differently.
            OrderItem("待支付", R.drawable.profile_order_pay, null, scaleX, scaleY, fontScale)
            OrderItem("待发货", R.drawable.profile_order_ship, "5", scaleX, scaleY, fontScale)
            OrderItem("待收货", R.drawable.profile_order_receive, "99+", scaleX, scaleY, fontScale)
            OrderItem("退款/售后", R.drawable.profile_order_refund, null, scaleX, scaleY, fontScale)
        }
    }
}

@Composable
private fun OrderItem(
    label: String,
    iconRes: Int,
    badge: String?,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    // Same structure as MessageMetric: a 72 x 44 box centring a 28-pixel icon, then a label below,
    // here with 8 pixels of top padding.
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        Box(modifier = Modifier.size(width = pxX(72f, scaleX), height = pxY(44f, scaleY)), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.size(pxX(28f, scaleX)), contentAlignment = Alignment.TopStart) {
                Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.matchParentSize())
                // isNullOrBlank covers both the null cases from OrderSection and an empty or
                // whitespace string.
                if (!badge.isNullOrBlank()) {
                    IconCountBadge(
                        badge,
                        scaleX,
                        scaleY,
                        fontScale,
                        Modifier.align(Alignment.TopEnd)
                    )
                }
            }
        }
        Text(
            text = label,
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = 11.sp.scaled(fontScale))
        )
    }
}

// Small pill-shaped count badge, shifted to sit over the top-right corner of an icon.
@Composable
private fun IconCountBadge(
    count: String,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    modifier: Modifier = Modifier,
) {
    // offset is applied before clip and background, so the whole pill moves 10 pixels right and 8
    // up. offset does not change the measured size, so the 28-pixel icon box does not grow.
    Box(
        modifier = modifier
            .offset(x = pxX(10f, widthScale), y = (-pxY(8f, heightScale)))
            .clip(RoundedCornerShape(999.dp))
            .background(Color(0xFF26B320))
            .padding(horizontal = pxX(if (count.length > 1) 5f else 7f, widthScale), vertical = pxY(2f, heightScale)),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = count,
            color = Color(0xFF23252B),
            style = TextStyle(fontSize = 9.sp.scaled(fontScale), fontWeight = FontWeight.Bold),
        )
    }
}

@Composable
private fun ServiceSection(
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    onTutor: () -> Unit,
    onFans: () -> Unit,
    onSupport: () -> Unit,
    onInvite: () -> Unit,
) {
    val guide = remember { {} }
    val goods = remember { {} }
    // Order sets the grid: chunked(3) below turns these six entries into two rows of three, in
    // this sequence.
    val items = listOf(
        Triple("邀请好友", R.drawable.profile_service_invite, onInvite),
        Triple("新手指导", R.drawable.profile_service_guide, guide),
        Triple("客服中心", R.drawable.profile_service_support, onSupport),
        Triple("商品库", R.drawable.profile_service_goods, goods),
        Triple("查询导师", R.drawable.profile_service_tutor, onTutor),
        Triple("我的粉丝", R.drawable.profile_service_fans, onFans),
    )
    // trailingText is left as its null default, so this block's title row has no text or arrow on
    // the right.
    ProfileBlock("其他服务", widthScale, heightScale, fontScale) {
        // The two rows are 20 design pixels apart.
        Column(verticalArrangement = Arrangement.spacedBy(pxY(20f, heightScale)), horizontalAlignment = Alignment.Start) {
            // Entries are laid out three per row.
            items.chunked(3).forEach { rowItems ->
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                    // Each row uses SpaceEvenly, so a final row with fewer than three entries
                    // would spread them across the full width instead of aligning them under the
                    // first row.
                    rowItems.forEach {
                        ServiceItem(label = it.first, iconRes = it.second, scaleX = widthScale, scaleY = heightScale, fontScale = fontScale, onClick = it.third)
                    }
                }
            }
        }
    }
}

// A service tile made of an icon and a caption, and the community level card with its
// clock label and level badge. Sizes are scaled from the horizontal, vertical and font factors.
@Composable
private fun ServiceItem(
    label: String,
    @DrawableRes iconRes: Int,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onClick: () -> Unit
) {
    // The width is set before the click modifier, so the whole 96-pixel column is tappable. Three
    // tiles take 288 design pixels of the row.
    Column(
        modifier = Modifier
            .width(96f.pxX(scaleX))
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(28f.pxX(scaleX))
        )
        Text(
            text = label,
            modifier = Modifier.padding(top = 8f.pxY(scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = 11.sp.scaled(fontScale))
        )
    }
}

/**
 * Places a translucent 192-pixel circle, partly outside the top-left of a 108-pixel-high
 * full-width box, with a time label inside it, plus a level icon and label along the bottom.
 */
@Composable
private fun CommunityLevelOrb(
    scaleX: Float,
    scaleY: Float,
    fontScale: Float
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(108f.pxY(scaleY))
    ) {
        // The negative offset moves the circle 58 pixels left and 28 up. It does not change layout
        // size, so the container keeps its 108-pixel height.
        Box(
            modifier = Modifier
                .offset(x = (-58f).pxX(scaleX), y = (-28f).pxY(scaleY))
                .size(192f.pxX(scaleX))
                .clip(CircleShape)
                .background(Color(0x802FC6FF))
        ) {
            // The padding is measured inside the circle, from its own top-left corner.
            Text(
                text = "19:27",
                modifier = Modifier.padding(start = 86f.pxX(scaleX), top = 82f.pxY(scaleY)),
                color = Color.White,
                style = TextStyle(
                    fontSize = 14.sp.scaled(fontScale),
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // Anchored to the container's bottom-left with a 72-pixel start inset, independent of the
        // circle.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 72f.pxX(scaleX)),
            verticalAlignment = Alignment.Bottom
        ) {
            Image(
                painter = painterResource(R.drawable.profile_community_level_exact),
                contentDescription = null,
                modifier = Modifier.size(52f.pxX(scaleX))
            )
            Text(
                text = "社区级别:",
                modifier = Modifier.padding(start = 12f.pxX(scaleX), bottom = 10f.pxY(scaleY)),
                color = Color.White,
                style = TextStyle(fontSize = 12.sp.scaled(fontScale))
            )
        }
    }
}

// History block of the profile page: tab row, the first three cards side by side,
// the remaining cards in a horizontally scrolling row, and a small indicator bar.
@Composable
private fun HistorySection(
    tab: ProfileHistoryTab,
    list: List<ProfileInteractionCard>,
    onTabSelected: (ProfileHistoryTab) -> Unit,
    onCardClick: (ProfileInteractionCard) -> Unit,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float
) {
    // The list is split by position: with five cards, three become posters and two go to the
    // scrolling row; with two cards, both are posters and the row is skipped.
    val firstCards = list.take(3)
    val compactCards = list.drop(3)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8f.pxX(widthScale)))
            .background(Color(0x8023252B))
            .padding(horizontal = 15f.pxX(widthScale), vertical = 15f.pxY(heightScale)),
        verticalArrangement = Arrangement.spacedBy(16f.pxY(heightScale))
    ) {
        // Tabs follow the declaration order of ProfileHistoryTab.entries. The one equal to the
        // current tab is drawn as selected.
        Row(horizontalArrangement = Arrangement.spacedBy(20f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
            ProfileHistoryTab.entries.forEach { item -> HistoryTab(item.title, item == tab, fontScale) { onTabSelected(item) } }
        }
        // The empty message embeds the current tab's title, so it changes with the selected tab.
        if (list.isEmpty()) {
            Box(Modifier.fillMaxWidth().padding(vertical = 26f.pxY(heightScale)), contentAlignment = Alignment.Center) {
                Text("暂无${tab.title}记录", color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(fontScale), fontWeight = FontWeight.Medium))
            }
        } else {
            // Each poster has weight 1f, so fewer than three cards share the width among
            // themselves. For example, two cards take half each.
            Row(horizontalArrangement = Arrangement.spacedBy(8f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
                firstCards.forEachIndexed { index, card ->
                    HistoryPosterCard(card.tagLabel, card.title, card.coverImage, { onCardClick(card) }, Modifier.weight(1f), historyCardGradient(index, false), widthScale, heightScale, fontScale)
                }
            }
            if (compactCards.isNotEmpty()) {
                // The scroll state is remembered at this position, so the row's scroll offset
                // resets when compactCards becomes empty and the branch leaves composition.
                Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(8f.pxX(widthScale)), verticalAlignment = Alignment.Top) {
                    // The index here restarts at 0 for the compact list and uses the compact
                    // palette. The first compact card's colours therefore do not continue the
                    // poster sequence.
                    compactCards.forEachIndexed { index, card ->
                        HistoryPosterCard(card.tagLabel, card.title, card.coverImage, { onCardClick(card) }, Modifier.width(104f.pxX(widthScale)), historyCardGradient(index, true), widthScale, heightScale, fontScale, true)
                    }
                }
            }
            // The indicator bar appears whenever the list is non-empty. It does not track the
            // scroll position.
            Row(Modifier.fillMaxWidth().padding(top = 2f.pxY(heightScale)), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                Box(Modifier.size(35f.pxX(widthScale), 3f.pxY(heightScale)).clip(RoundedCornerShape(999.dp)).background(Color.White.copy(alpha = 0.76f)))
            }
        }
    }
}

/**
 * Selected tabs are white and the others grey. Size and weight stay the same, so switching tabs
 * does not shift the row's layout.
 */
@Composable
private fun HistoryTab(label: String, selected: Boolean, textScale: Float, onClick: () -> Unit) {
    val textColor = if (selected) Color(0xFFFFFFFF) else Color(0xFF7E838F)
    Text(
        label,
        modifier = Modifier.noRippleClickable(onClick = onClick),
        color = textColor,
        style = TextStyle(fontSize = scaled(15.sp, textScale), fontWeight = FontWeight.Bold)
    )
}

/**
 * Cycles through three gradient pairs per mode by index % 3. For example, compact index 4 gives 4
 * % 3 = 1, the second compact pair.
 */
private fun historyCardGradient(index: Int, compact: Boolean): List<Color> {
    return if (compact) {
        when (index % 3) {
            0 -> listOf(Color(0xFF304A67), Color(0xFF141A22))
            1 -> listOf(Color(0xFF6A5750), Color(0xFF211E20))
            else -> listOf(Color(0xFF4B3D57), Color(0xFF1D1B20))
        }
    } else {
        when (index % 3) {
            0 -> listOf(Color(0xFF5E5A47), Color(0xFF1C1C1B))
            1 -> listOf(Color(0xFF6A4D45), Color(0xFF1E1B20))
            else -> listOf(Color(0xFF36556E), Color(0xFF1A1F27))
        }
    }
}

/**
 * The card's column is the click target. The image box is 142 pixels high when highlighted (the
 * compact cards) and 146 otherwise.
 */
@Composable
private fun HistoryPosterCard(badge: String, title: String, imageUrl: String?, onClick: () -> Unit, modifier: Modifier, gradient: List<Color>, scaleX: Float, scaleY: Float, textScale: Float, highlighted: Boolean = false) {
    Column(modifier = modifier.noRippleClickable(onClick = onClick), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .height(pxY(if (highlighted) 142f else 146f, scaleY))
                .clip(RoundedCornerShape(pxX(5f, scaleX)))
                .background(Brush.verticalGradient(gradient)),
            contentAlignment = Alignment.TopStart
        ) {
            // With no usable URL, the card shows only its gradient. Otherwise Coil's AsyncImage
            // fills and crops the box over the gradient, and the gradient shows until the image is
            // drawn.
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                // A light vertical scrim over the image, transparent at the top and slightly dark
                // at the bottom.
                Box(modifier = Modifier.matchParentSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0x220F1116)))))
            }
            // The badge pill is blue with white text on highlighted cards and green with dark text
            // on the others.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = pxY(8f, scaleY), end = pxX(8f, scaleX))
                    .clip(RoundedCornerShape(pxX(3f, scaleX)))
                    .background(if (highlighted) Color(0xFF2FC6FF) else Color(0xFF26B320))
                    .padding(horizontal = pxX(8f, scaleX), vertical = pxY(3f, scaleY)),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    badge,
                    color = if (highlighted) Color(0xFFFFFFFF) else Color(0xFF1E1E31),
                    style = TextStyle(fontSize = scaled(9.sp, textScale), fontWeight = FontWeight.Bold)
                )
            }
        }
        // The title sits outside the image box and is cut to one line with an ellipsis.
        Text(
            title,
            modifier = Modifier.padding(top = pxY(8f, scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(fontSize = scaled(11.sp, textScale), fontWeight = FontWeight.Bold),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Holds the log tag used by the ad section.
 */
private object ProfileBottomBannerConfig {
    const val TAG = "ProfileBottomBanner"
}

// Bottom ad banner: shows a placeholder image until a Sigmob banner loads,
// with an "ad" label in the lower corner.
@Composable
private fun AdSection(
    xScale: Float,
    yScale: Float,
    textScale: Float
) {
    // Hosts a Sigmob banner inside a 100-pixel-high rounded frame. Until a success event arrives,
    // it shows a placeholder image and a different corner label.
    val context = LocalContext.current
    // Recomputed only when the context object changes. findActivity unwraps ContextWrapper layers
    // to reach the hosting Activity.
    val activity = remember(context) { context.findActivity() }
    // One banner slot per time this composable enters composition. It is kept across
    // recompositions and destroyed by the effect below.
    val bannerSlot = remember { SigmobAdKit.banner() }
    // Written from the ad event callback. Each change recomposes this block to toggle the
    // placeholder and the label text.
    var bannerLoaded by remember { mutableStateOf(false) }

    // Keyed on the remembered slot, which never changes, so this runs once on entry. onDispose
    // destroys the slot when AdSection leaves composition.
    DisposableEffect(bannerSlot) {
        Log.d(ProfileBottomBannerConfig.TAG, "banner slot attached, placement will use profile banner config")
        onDispose {
            bannerSlot.destroy()
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(pxY(100f, yScale))
            .clip(RoundedCornerShape(pxX(8f, xScale)))
            .border(1.dp, Color.White.copy(alpha = 0.08f), RoundedCornerShape(pxX(8f, xScale)))
    ) {
        // The placeholder is drawn beneath the AndroidView and removed once bannerLoaded turns
        // true. A later failure event sets it back to false and brings it back.
        if (!bannerLoaded) {
            Image(
                painter = painterResource(R.drawable.profile_ad_banner),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
        }

        // The factory runs when the view is created, not on each recomposition, so load and show
        // are requested once per created container.
        AndroidView(
            factory = { viewContext ->
                FrameLayout(viewContext).apply {
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // Without an Activity, the container stays empty and no load is attempted, so
                    // bannerLoaded stays false and the placeholder remains.
                    if (activity == null) {
                        Log.e(ProfileBottomBannerConfig.TAG, "start load banner aborted: activity is null")
                        return@apply
                    }

                    Log.d(ProfileBottomBannerConfig.TAG, "start load banner, activity=${activity.javaClass.simpleName}")

                    // The FrameLayout being built is passed as the container. The extras map
                    // labels the placement with a scene key and a description.
                    val loadStarted = bannerSlot.load(
                        activity = activity,
                        container = this,
                        extras = mapOf(
                            "scene" to "profile_bottom_banner",
                            "sceneDesc" to "\u6211\u7684\u9875\u9762\u5e95\u90e8\u6a2a\u5e45"
                        ),
                    ) { adEvent ->
                        Log.d(
                            ProfileBottomBannerConfig.TAG,
                            "stage=${adEvent.stage} success=${adEvent.success} placement=${adEvent.placementId} message=${adEvent.message}",
                        )
                        // Any success stage marks the banner loaded and any failure stage clears
                        // it. Other stages only log.
                        when (adEvent.stage) {
                            SigmobAdStage.LOAD_SUCCESS,
                            SigmobAdStage.SHOW_SUCCESS,
                            SigmobAdStage.AUTO_LOAD_SUCCESS -> bannerLoaded = true

                            SigmobAdStage.LOAD_FAILED,
                            SigmobAdStage.SHOW_FAILED,
                            SigmobAdStage.AUTO_LOAD_FAILED -> bannerLoaded = false

                            else -> Unit
                        }
                    }
                    Log.d(ProfileBottomBannerConfig.TAG, "load started=$loadStarted")
                    // show is called right after load, whatever loadStarted returned, and both
                    // results are only logged.
                    val showResult = bannerSlot.show()
                    Log.d(ProfileBottomBannerConfig.TAG, "show started=$showResult")
                }
            },
            modifier = Modifier.matchParentSize()
        )

        // A decorative bar near the bottom centre, drawn above both the placeholder and the ad
        // view.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = pxY(8f, yScale))
                .size(width = pxX(35f, xScale), height = pxY(3f, yScale))
                .clip(RoundedCornerShape(999.dp))
                .background(Color.White.copy(alpha = 0.72f)),
        )

        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = pxX(10f, xScale), bottom = pxY(10f, yScale))
                .clip(RoundedCornerShape(pxX(4f, xScale)))
                .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(pxX(4f, xScale)))
                .padding(horizontal = pxX(6f, xScale), vertical = pxY(2f, yScale))
        ) {
            // The label text depends only on bannerLoaded, so it switches together with the
            // placeholder.
            Text(
                text = if (bannerLoaded) "广告" else "广告位",
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(8.sp, textScale),
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/**
 * The shared container for titled blocks: a rounded translucent card with a title row and the
 * caller's content below it, 16 design pixels apart.
 */
@Composable
private fun ProfileBlock(
    title: String,
    designWidth: Float,
    designHeight: Float,
    fontScale: Float,
    trailingText: String? = null,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(pxX(8f, designWidth)))
            .background(Color(0x8023252B))
            .padding(
                horizontal = pxX(15f, designWidth),
                vertical = pxY(15f, designHeight),
            ),
        verticalArrangement = Arrangement.spacedBy(pxY(16f, designHeight)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = Color.White,
                style = TextStyle(
                    fontSize = 15.sp.scaled(fontScale),
                    fontWeight = FontWeight.Medium,
                ),
            )
            // With a null trailingText the title row holds only the title. Otherwise the text is
            // followed by a 12-pixel arrow.
            if (trailingText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = trailingText,
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 12.sp.scaled(fontScale),
                        ),
                    )
                    Image(
                        painter = painterResource(R.drawable.profile_order_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = pxX(4f, designWidth))
                            .size(pxX(12f, designWidth)),
                    )
                }
            }
        }
        // The content is placed as the Column's last child, so it inherits the block's inner
        // padding and vertical spacing.
        content()
    }
}

/**
 * Builds a ProfileHeaderState from the current auth session. The session is read directly when the
 * caller composes, and nothing here subscribes to its later changes.
 */
@Composable
internal fun rememberProfileHeaderState(): ProfileHeaderState {
    val context = LocalContext.current
    val appContext = context.applicationContext
    // Resolves the session store through a Hilt entry point on the application context, so it
    // works from any composable without constructor injection.
    val authSessionStore = EntryPointAccessors.fromApplication(
        appContext,
        ProfileSessionEntryPoint::class.java,
    ).authSessionStore()
    // Reads a snapshot of the session. isLoggedIn drives both the subtitle and the id below.
    val authSession = authSessionStore.current()
    val isLoggedIn = authSession.isLoggedIn
    // The raw length decides the branch: 11 or more characters go to buildMaskedPhone, which may
    // still return the raw string if fewer than 11 of them are digits. Logged out gives an empty
    // string.
    val subtitle = when {
        !isLoggedIn -> ""
        authSession.phoneNumber.length >= 11 -> buildMaskedPhone(authSession.phoneNumber)
        else -> "水泥车旁的太行山"
    }
    // Shows the last five characters of ouid. For example, "abcdef123" becomes "ID:ef123", and an
    // ouid shorter than five characters is shown whole.
    val idText = when {
        !isLoggedIn -> ""
        authSession.ouid.isNotBlank() -> "ID:${authSession.ouid.takeLast(5)}"
        else -> "ID:10001"
    }

    // The header always gets a single Normal community badge and the fixed behaviour level string.
    return ProfileHeaderState(
        isLoggedIn = isLoggedIn,
        displayName = subtitle,
        displayId = idText,
        communityBadges = listOf(
            ProfileCommunityBadge(
                type = ProfileCommunityBadgeType.Normal,
            ),
        ),
        behaviorLevel = "V1",
    )
}

// Keeps the first 3 and last 4 digits; falls back to the raw input when fewer than 11 digits remain.
private fun buildMaskedPhone(phoneNumber: String): String {
    // Only digits are kept before masking. For example, "123-4567-8901" becomes "12345678901" and
    // then "123****8901". Input with more than 11 digits keeps its first three and last four, so
    // the middle is always shown as four stars.
    val digits = phoneNumber.filter { it.isDigit() }
    return if (digits.length >= 11) {
        "${digits.take(3)}****${digits.takeLast(4)}"
    } else {
        phoneNumber
    }
}

/**
 * Five fixed tab entries, with only the last one marked selected. The fourth has iconRes 0 and
 * instead builds its icon from a background image and an overlay.
 */
private fun buildProfileTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem(
        label = "首页",
        iconRes = R.drawable.home_tab_home_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "剧场",
        iconRes = R.drawable.home_tab_theater_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        label = "小说",
        iconRes = R.drawable.home_tab_novel_unselected,
        iconWidth = 19.dp,
        iconHeight = 18.dp,
    ),
    HappyCommunityTabItem(
        label = "赚钱",
        iconRes = 0,
        iconBackgroundRes = R.drawable.home_tab_money_background_unselected,
        overlayIconRes = R.drawable.home_tab_money_icon_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
        overlayWidth = 6.dp,
        overlayHeight = 10.dp,
    ),
    HappyCommunityTabItem(
        label = "我的",
        iconRes = R.drawable.home_tab_profile_selected,
        selected = true,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
)

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. It returns null
 * when it reaches a context that is neither an Activity nor a wrapper.
 */
private fun Context.findActivity(): Activity? {
    var currentContext = this
    while (true) {
        when (currentContext) {
            is Activity -> return currentContext
            is ContextWrapper -> currentContext = currentContext.baseContext
            else -> return null
        }
    }
}
