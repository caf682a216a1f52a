package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY

// Reports at most once per 500 ms while the node is attached with a non-zero size.
internal fun Modifier.reportProfileImpression(
    onReport: () -> Unit
): Modifier = composed {
    // Held per modified node by composed. Starting at 0 makes the first visible layout report at
    // once.
    var lastReportTime by remember { mutableStateOf(0L) }
    // This callback fires on every layout or position change, such as each scroll frame, which is
    // why the time gate below is needed.
    this.onGloballyPositioned { coordinates ->
        val isVisible = coordinates.isAttached &&
            coordinates.size.width > 0 &&
            coordinates.size.height > 0
        // Nodes measured at zero width or height never report.
        if (isVisible) {
            val now = System.currentTimeMillis()
            // Strictly greater than 500 ms, so a report at 1000 allows the next one at 1501 at the
            // earliest. This only throttles: a node that stays on screen still reports again on
            // each later layout pass that is more than 500 ms after the last report.
            if (now - lastReportTime > 500L) {
                lastReportTime = now
                onReport()
            }
        }
    }
}

@Composable
internal fun ProfileBrandMarkCluster(
    modifier: Modifier = Modifier
) {
    val profileAvatarRes = R.drawable.ic_logo
    BoxWithConstraints(modifier = modifier) {
        // Width ratio of the actual box to the design canvas. A 720 dp wide box over a canvas
        // width of 360 gives scale 2, so design sizes double.
        val scale = (maxWidth / ProfilePageDesignConfig.canvasWidth).value
        // Vertical sizes use this separate ratio. When it differs from scale, the 60×60 logo is no
        // longer square and the circle clip draws an oval.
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

@Composable
private fun ProfileAvatar(
    scale: Float,
    heightScale: Float
) {
    // The outer size uses only scale, so the avatar stays a true circle whatever heightScale is.
    Box(
        modifier = Modifier
            .size(pxX(52.0f, scale))
            .clip(CircleShape)
            .background(Color(0xFF26B320))
            .border(2.dp, Color.White.copy(alpha = 0.12f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Both children are centred by the parent. The head sits 6 units above centre and the body
        // 10 below.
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

@Composable
private fun HeaderCircleButton(
    iconRes: Int,
    scale: Float,
    startPadding: Float = 0.0f,
    endPadding: Float = 0.0f,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the padded area is part of the tap target.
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
 * phase defaults to null. Of the tasks below, only the DRAW ones set it.
 */
internal data class ProfileTaskEntry(
    val title: String,
    val entryType: String,
    val phase: String? = null,
    val sourceTracking: String = "无"
)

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
     * The 116×174 outer box is the 114×170 card plus the shadow's 2/4 offset, so the shadow stays
     * inside the measured bounds.
     */
    Box(modifier = Modifier.size(pxX(116.0f, scale), pxY(174.0f, heightScale))) {
        // Drawn first, so the shadow stays behind the card.
        Box(
            modifier = Modifier
                .offset(x = pxX(2.0f, scale), y = pxY(4.0f, heightScale))
                .size(pxX(114.0f, scale), pxY(170.0f, heightScale))
                .clip(RoundedCornerShape(18.dp))
                .alpha(0.3f)
                .background(Color.Black)
        )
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
                // thirds below it.
                Spacer(modifier = Modifier.weight(0.5f))
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(58.0f, scale)),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.weight(1.0f))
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
                    // A blank supportText drops the whole pill, background included, not just the
                    // text.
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
        // Drawn last, so the badge overlaps the card. At x 86 the 48-wide ribbon reaches 134, past
        // the 116 box edge; Box does not clip, so it overflows.
        Box(
            modifier = Modifier
                .offset(x = pxX(86.0f, scale), y = pxY(0.0f, heightScale)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_profile_chip_ribbon),
                contentDescription = null,
                modifier = Modifier.size(pxX(48.0f, scale), pxY(48.0f, heightScale))
            )
            // Stacked over the ribbon and centred on it by the parent's Center alignment.
            Image(
                painter = painterResource(R.drawable.ic_profile_chip_clover),
                contentDescription = null,
                modifier = Modifier.size(pxX(24.0f, scale), pxY(24.0f, heightScale))
            )
        }
    }
}

/**
 * Each task object carries one fixed entry, so callers read routing and tracking data from
 * task.entry.
 */
internal sealed class ProfileRewardTask(
    val entry: ProfileTaskEntry
) {
    data object IdentityVerification : ProfileRewardTask(
        ProfileTaskEntry(
            title = "身份认证",
            entryType = ProfileCenterContract.ProfileEntryTypes.VERIFICATION,
            sourceTracking = "guide_auth"
        )
    )

    /**
     * The four DRAW tasks share title and entryType. Only phase and sourceTracking tell them
     * apart.
     */
    data object Dress : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.DRESS, sourceTracking = "guide_clothes"))
    data object Animation : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.ANIMATION, sourceTracking = "guide_animation"))
    data object Face : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.FACEPIECE, sourceTracking = "guide_avatar"))
    data object Background : ProfileRewardTask(ProfileTaskEntry(title = "30日运势", entryType = ProfileCenterContract.ProfileEntryTypes.DRAW, phase = ProfileCenterContract.ProfileDrawPhases.BACKGROUND, sourceTracking = "guide_wallpaper"))

}
