/*
 * Draws a full-screen share sheet: a background image under a 60% black scrim, a centred toast
 * label, and a bottom panel with a title and a row of share options. ShareSheetRoute collects the
 * view model's state and passes it to ShareSheetScreen. ShareSheetScreen draws nothing until that
 * state holds content. Every size is scaled from a 375x812 design canvas. The width, height and
 * text factors are computed once in ShareSheetScreen and passed down to the panel and to each
 * option item. A tap on the scrim calls onNavigateBack.
 */
package bralatix.shequ.feature.home.share.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import bralatix.shequ.feature.home.share.domain.model.ShareOption
import bralatix.shequ.feature.home.share.domain.model.ShareOptionType
import bralatix.shequ.feature.home.share.domain.model.ShareSheetContent

@Composable
fun ShareSheetRoute(
    viewModel: ShareSheetViewModel,
    onNavigateBack: () -> Unit,
) {
    // The state is collected with lifecycle awareness, so this composable recomposes only while
    // the lifecycle is at least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    ShareSheetScreen(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
    )
}

@Composable
fun ShareSheetScreen(
    uiState: ShareSheetUiState,
    onNavigateBack: () -> Unit,
) {
    // When content is null the whole screen is skipped, including the scrim and its back tap, so
    // nothing can be dismissed until content arrives.
    val content = uiState.content ?: return
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
    ) {
        // Scale factors relative to a 375x812 design canvas.
        val widthScale = maxWidth.value / 375f
        // Example: on a 390x844 dp window, widthScale is 1.04 and heightScale is about 1.039.
        val heightScale = maxHeight.value / 812f
        // Text uses the smaller of the two factors so glyphs never grow past either axis. In the
        // 390x844 example, textScale is about 1.039.
        val textScale = minOf(widthScale, heightScale)
        val density = LocalDensity.current
        // The inset is read in pixels and converted with the current density, so the panel's
        // bottom spacing below is in dp.
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
        val navigationBarHeight =
            with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
        // The interaction source is remembered so that the same instance survives recomposition
        // for the scrim's clickable.
        val interactionSource = remember { MutableInteractionSource() }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_playback_speed_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // The scrim covers the whole screen under the toast and panel. Passing a null
            // indication shows no ripple, and any tap on it that no layer above takes closes the
            // sheet.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        onNavigateBack()
                    },
            )

            // The toast pill has a fixed design size of 102x38, so a longer toastMessage must
            // still fit inside that box.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = pxY(12f, heightScale))
                    .width(pxX(102f, widthScale))
                    .height(pxY(38f, heightScale))
                    .clip(RoundedCornerShape(pxX(6f, widthScale)))
                    .background(Color(0xCC0F1116)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = content.toastMessage,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 14.sp.scaled(textScale),
                        fontWeight = FontWeight.Normal,
                        lineHeight = 22.sp.scaled(textScale),
                    ),
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = statusBarHeight),
            )

            // The panel is added last, so it draws above the scrim and is anchored to the bottom
            // edge.
            ShareSheetPanel(
                content = content,
                widthScale = widthScale,
                heightScale = heightScale,
                textScale = textScale,
                bottomInset = navigationBarHeight,
                modifier = Modifier.align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun ShareSheetPanel(
    content: ShareSheetContent,
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
    bottomInset: Dp,
    modifier: Modifier = Modifier,
) {
    // The navigation-bar inset is added to the 146.5 design height. The panel's background
    // therefore runs behind the system bar while its content keeps the design height.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(pxY(146.5f, heightScale) + bottomInset)
            .clip(
                RoundedCornerShape(
                    topStart = pxX(8f, widthScale),
                    topEnd = pxX(8f, widthScale),
                ),
            )
            .background(HappyCommunityColors.background)
            .noRippleClickable {},
    ) {
        // FillBounds stretches the handle drawable to the full panel width and 17.5 design units
        // of height, ignoring its own aspect ratio.
        Image(
            painter = painterResource(R.drawable.home_share_sheet_handle),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .height(pxY(17.5f, heightScale)),
            contentScale = ContentScale.FillBounds,
        )

        // The top padding of 27 clears the handle strip. The bottom padding repeats bottomInset,
        // so the options sit above the navigation bar rather than behind it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = pxX(15f, widthScale),
                    top = pxY(27f, heightScale),
                    end = pxX(15f, widthScale),
                    bottom = bottomInset + pxY(16f, heightScale),
                ),
        ) {
            Text(
                text = content.title,
                color = Color.White,
                style = TextStyle(
                    fontSize = 15.sp.scaled(textScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 15.sp.scaled(textScale),
                ),
            )

            // SpaceEvenly shares the free width equally around the items, each 46 design units
            // wide. With five options on a 375 canvas, the row spans 345 after padding, which
            // leaves 115 to split into six gaps of about 19 each.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = pxY(20f, heightScale)),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top,
            ) {
                content.options.forEach { option ->
                    ShareOptionItem(
                        option = option,
                        widthScale = widthScale,
                        heightScale = heightScale,
                        textScale = textScale,
                    )
                }
            }
        }
    }
}

@Composable
private fun ShareOptionItem(
    option: ShareOption,
    widthScale: Float,
    heightScale: Float,
    textScale: Float,
) {
    // The fixed 46-unit width also bounds the label, so a longer label wraps onto more lines
    // instead of widening the item.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.width(pxX(46f, widthScale)),
    ) {
        // Width and height are scaled separately, so the circle becomes a slight ellipse when
        // widthScale and heightScale differ.
        Box(
            modifier = Modifier
                .size(pxX(40f, widthScale), pxY(40f, heightScale))
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.05f)),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(option.type.toIconRes()),
                contentDescription = null,
                modifier = Modifier.size(
                    width = option.type.iconWidth(widthScale),
                    height = option.type.iconHeight(heightScale),
                ),
            )
        }

        Text(
            text = option.label,
            modifier = Modifier.padding(top = pxY(8f, heightScale)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 12.sp.scaled(textScale),
                fontWeight = FontWeight.Normal,
                lineHeight = 20.sp.scaled(textScale),
            ),
        )
    }
}

/**
 * This is an exhaustive when with no else branch, so a new ShareOptionType entry will not compile
 * until it is given a drawable here.
 */
private fun ShareOptionType.toIconRes(): Int =
    when (this) {
        ShareOptionType.WeChat -> R.drawable.home_share_wechat
        ShareOptionType.Moments -> R.drawable.home_share_moments
        ShareOptionType.Douyin -> R.drawable.home_share_douyin
        ShareOptionType.Poster -> R.drawable.home_share_poster
        ShareOptionType.CopyLink -> R.drawable.home_share_link
    }

/**
 * The Moments icon is drawn at 17 design units and every other type at 20, all centred in the
 * 40-unit circle.
 */
private fun ShareOptionType.iconWidth(scaleX: Float): Dp =
    when (this) {
        ShareOptionType.Moments -> pxX(17f, scaleX)
        else -> pxX(20f, scaleX)
    }

/**
 * This mirrors iconWidth on the vertical axis, so each icon keeps the same 17 or 20 design size
 * scaled by heightScale.
 */
private fun ShareOptionType.iconHeight(scaleY: Float): Dp =
    when (this) {
        ShareOptionType.Moments -> pxY(17f, scaleY)
        else -> pxY(20f, scaleY)
    }

/**
 * The preview supplies all five option types, which shows the spacing of a full row and the
 * smaller Moments icon.
 */
@Preview(showBackground = true)
@Composable
private fun ShareSheetScreenPreview() {
    HappyCommunityTheme {
        ShareSheetScreen(
            uiState = ShareSheetUiState(
                content = ShareSheetContent(
                    title = "分享动态",
                    options = listOf(
                        ShareOption(ShareOptionType.WeChat, "微信"),
                        ShareOption(ShareOptionType.Moments, "朋友圈"),
                        ShareOption(ShareOptionType.Douyin, "抖音"),
                        ShareOption(ShareOptionType.Poster, "海报"),
                        ShareOption(ShareOptionType.CopyLink, "复制链接"),
                    ),
                    toastMessage = "链接已复制",
                ),
            ),
            onNavigateBack = {},
        )
    }
}
