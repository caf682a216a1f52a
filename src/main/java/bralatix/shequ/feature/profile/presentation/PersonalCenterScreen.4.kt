package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// Header shown when the user is logged in: a column with the action
// buttons, the avatar and name block, the level line and the metrics row.
@Composable
private fun LoggedInProfileHeader(
    state: ProfileHeaderState,
    screenWidth: Float,
    screenHeight: Float,
    fontScale: Float,
    onLogout: () -> Unit,
    onProfileClick: () -> Unit,
    onSettings: () -> Unit,
    onPointsClick: () -> Unit,
    onMessageClick: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Settings comes first and logout last. Arrangement.End pushes the pair to the right
            // edge with a gap between them.
            HeaderCircleButton(
                icon = R.drawable.profile_action_settings,
                screenWidth = screenWidth,
                offsetY = 10f,
                onClick = onSettings
            )
            // Horizontal sizes go through pxX with screenWidth and vertical ones through pxY with
            // screenHeight. Keep that pairing when adding spacing, or gaps will scale along the
            // wrong screen dimension.
            Spacer(Modifier.width(pxX(14f, screenWidth)))
            HeaderCircleButton(
                icon = R.drawable.profile_action_logout,
                screenWidth = screenWidth,
                offsetX = 10f,
                onClick = onLogout
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(20f, screenHeight)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProfileAvatar(screenWidth = screenWidth, screenHeight = screenHeight)
            Column(
                modifier = Modifier.padding(start = pxX(14f, screenWidth)),
                verticalArrangement = Arrangement.spacedBy(pxY(10f, screenHeight)),
                horizontalAlignment = Alignment.Start
            ) {
                // Bottom alignment lines the smaller id up with the name's lower edge, and the
                // id's 3-unit bottom padding lifts it slightly off that edge.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(pxX(8f, screenWidth)),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Every font size here goes through scaled(fontScale) so text follows the same
                    // scale factor as the rest of the header.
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
                        modifier = Modifier.padding(bottom = pxY(3f, screenHeight)),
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
                    // Only the first community badge is shown. With an empty list no chip is
                    // drawn, and the behavior label then follows the community label directly.
                    state.communityBadges.firstOrNull()?.let { badge ->
                        CommunityBadgeChip(
                            badge = badge,
                            modifier = Modifier.padding(start = pxX(8f, screenWidth)),
                            screenWidth = screenWidth,
                            screenHeight = screenHeight,
                            fontScale = fontScale
                        )
                    }
                    Text(
                        text = "行为级别:",
                        modifier = Modifier.padding(start = pxX(16f, screenWidth)),
                        color = Color.White,
                        style = TextStyle(fontSize = 12.sp.scaled(fontScale))
                    )
                    BehaviorLevelChip(
                        level = state.behaviorLevel,
                        modifier = Modifier.padding(start = pxX(8f, screenWidth)),
                        screenWidth = screenWidth,
                        screenHeight = screenHeight,
                        fontScale = fontScale
                    )
                }
            }
        }

        // The clip comes before the children are drawn, so both the background image and the stats
        // row get the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = pxY(22f, screenHeight))
                .clip(RoundedCornerShape(pxX(8f, screenWidth))),
            contentAlignment = Alignment.TopStart
        ) {
            // matchParentSize makes the image take the Box's size without adding to it. The Box's
            // size comes from the padded Row, so the background never stretches the metrics block.
            Image(
                painter = painterResource(id = R.drawable.profile_metrics_bg),
                contentDescription = null,
                modifier = Modifier.matchParentSize()
            )
            // SpaceBetween spreads four children: three stats plus the divider-and-message group.
            // Grouping the divider inside the last Row keeps it attached to the message metric
            // instead of being spaced on its own.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = pxX(14f, screenWidth), vertical = pxY(16f, screenHeight)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the points metric gets a click handler. The contribution and balance
                // metrics are shown without one.
                StatMetric("0", "积分", R.drawable.profile_metric_points, null, screenWidth = screenWidth, screenHeight = screenHeight, fontScale = fontScale, onClick = onPointsClick)
                StatMetric("0", "贡献度", R.drawable.profile_metric_contribution, null, screenWidth = screenWidth, screenHeight = screenHeight, fontScale = fontScale)
                StatMetric("0", "余额", R.drawable.profile_metric_balance_exact, null, screenWidth = screenWidth, screenHeight = screenHeight, fontScale = fontScale)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Thin vertical divider between the stats and the message metric
                    Box(
                        modifier = Modifier
                            .width(pxX(1f, screenWidth))
                            .height(pxY(42f, screenHeight))
                            .background(Color.Black.copy(alpha = 0.18f))
                            .border(0.5.dp, Color.White.copy(alpha = 0.04f))
                    )
                    MessageMetric("5", screenWidth = screenWidth, screenHeight = screenHeight, fontScale = fontScale, onClick = onMessageClick)
                }
            }
        }
    }
}
