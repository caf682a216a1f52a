/*
 * Renders a comment sheet with a reply composer over a dimmed background image. The route collects
 * the view model's UI state and hands it, with callbacks, to a stateless screen. The screen
 * measures the window against a 375 x 812 design frame and computes width, height and
 * minimum-scale ratios once. It passes those ratios down to the sheet, each comment row and the
 * composer. Draft text lives in the view model: each keystroke goes to updateDraft and returns as
 * uiState.draftText, and the publish button calls publishComment with no arguments.
 */
package bralatix.shequ.feature.home.comment.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.comment.domain.model.CommentAvatarType
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Route entry point that ties the view model to the stateless screen, so the screen itself can be
 * previewed without a view model.
 */
@Composable
fun CommentEditorRoute(
    viewModel: CommentEditorViewModel,
    onNavigateBack: () -> Unit
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so a
    // backgrounded screen stops pulling state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Method references forward draft edits and publish taps straight to the view model;
    // navigation back stays with the caller.
    CommentEditorScreen(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
        onDraftChange = viewModel::updateDraft,
        onPublish = viewModel::publishComment
    )
}

/**
 * Stateless screen: everything it draws comes from uiState, and every user action leaves through
 * the three callbacks.
 */
@Composable
fun CommentEditorScreen(
    uiState: CommentEditorUiState,
    onNavigateBack: () -> Unit,
    onDraftChange: (String) -> Unit,
    onPublish: () -> Unit
) {
    // While content is null the composable returns before drawing anything, so not even the black
    // background appears until content arrives.
    val content = uiState.content ?: return

    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Scale factors relative to the 375 x 812 design frame.
        val widthRatio = maxWidth.value / 375f
        // Example: a 390 x 844 dp window gives widthRatio 1.04 and heightRatio about 1.039.
        val heightRatio = maxHeight.value / 812f
        // Text uses the smaller ratio (about 1.039 in that example), so fonts never grow faster
        // than the tighter axis allows.
        val scale = minOf(widthRatio, heightRatio)
        val density = LocalDensity.current
        // Insets are read in pixels and converted to dp so they can be added directly to the dp
        // sizes produced by pxY and pxX.
        val statusTopDp = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
        val navigationBottomDp = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }
        // 129 matches the composer's design sizes: 15 top padding + 68 input box + 8 gap + 23
        // button + 15 bottom padding. The sheet uses this value to reserve list space under the
        // composer overlay.
        val composerHeight = pxY(129f, heightRatio)

        // Children stack in declaration order: image, scrim, sheet, then composer on top, so the
        // composer covers the sheet's lower edge and receives touches there.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_playback_speed_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A 55% black scrim darkens the background image behind the sheet.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)))

            // The sheet fills the screen but anchors its own panel to the bottom, leaving the area
            // above transparent.
            CommentSheet(
                content = content,
                widthRatio = widthRatio,
                heightRatio = heightRatio,
                scale = scale,
                statusTopDp = statusTopDp,
                composerHeight = composerHeight,
                navigationBottomDp = navigationBottomDp,
                onNavigateBack = onNavigateBack,
                modifier = Modifier.fillMaxSize()
            )

            // imePadding lifts the bottom-aligned composer above the soft keyboard. Because it is
            // applied after align, the offset is measured from the screen bottom.
            CommentComposer(
                draftText = uiState.draftText,
                placeholderText = content.placeholderText,
                publishText = content.publishText,
                widthRatio = widthRatio,
                heightRatio = heightRatio,
                scale = scale,
                navigationBottomDp = navigationBottomDp,
                onDraftChange = onDraftChange,
                onPublish = onPublish,
                modifier = Modifier.align(Alignment.BottomCenter).imePadding()
            )
        }
    }
}

/**
 * Draws the bottom panel with a header, a back arrow and the scrolling comment list, sized from
 * the ratios the screen computed.
 */
@Composable
private fun CommentSheet(
    content: CommentEditorContent,
    widthRatio: Float,
    heightRatio: Float,
    scale: Float,
    statusTopDp: Dp,
    composerHeight: Dp,
    navigationBottomDp: Dp,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered once per composition so the arrow's click keeps the same interaction source. With
    // indication null, the tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = modifier) {
        // Height is 505 design units plus the navigation-bar inset, so the usable panel height
        // stays the same whether or not a gesture bar is present.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(pxY(505f, heightRatio) + navigationBottomDp)
                .clip(
                    RoundedCornerShape(
                        topStart = pxX(8f, widthRatio),
                        topEnd = pxX(8f, widthRatio)
                    )
                )
                .background(HappyCommunityColors.background)
        ) {
            // The header row is laid out in the panel's own coordinates; the list below is offset
            // to clear it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = pxX(15f, widthRatio),
                        top = pxY(20f, heightRatio),
                        end = pxX(15f, widthRatio)
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.home_playback_speed_sheet_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .size(pxX(20f, widthRatio), pxY(20f, heightRatio))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onNavigateBack
                        )
                )
                // weight(1f) gives the title all width after the 20-unit arrow. The matching
                // 20-unit end padding balances the arrow, so the centred count sits in the middle
                // of the whole row.
                Text(
                    text = content.commentCountText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = pxX(20f, widthRatio)),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(15.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(15.sp, scale)
                    ),
                    textAlign = TextAlign.Center
                )
            }

            // The 61-unit top padding clears the header (20 top + 20 arrow = 40) and leaves about
            // 21 units of gap.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = pxY(61f, heightRatio)),
                contentPadding = PaddingValues(
                    start = pxX(15f, widthRatio),
                    end = pxX(15f, widthRatio),
                    bottom = composerHeight + navigationBottomDp + pxY(24f, heightRatio)
                ),
                verticalArrangement = Arrangement.spacedBy(pxY(16f, heightRatio))
            ) {
                // Items are keyed by id, so rows keep their identity when the list changes.
                // LazyColumn rejects duplicate keys, so ids must be unique.
                items(content.comments, key = { it.id }) { item ->
                    CommentItem(
                        item = item,
                        widthRatio = widthRatio,
                        heightRatio = heightRatio,
                        scale = scale
                    )
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(320f, heightRatio))
                .padding(top = statusTopDp)
                .background(Color.Transparent)
        )
    }
}

/**
 * One comment entry: a header row with avatar, name, text and like count, a row with date and
 * reply labels, and an expand row.
 */
@Composable
internal fun CommentItem(
    item: CommentEditorItem,
    widthRatio: Float,
    heightRatio: Float,
    scale: Float
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) lets long comment text wrap inside this row instead of pushing the like
            // column off screen. The like column keeps its natural width.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(item.avatarType.toAvatarRes()),
                    contentDescription = null,
                    modifier = Modifier
                        .size(pxX(28f, widthRatio), pxY(28f, heightRatio))
                )
                Column(modifier = Modifier.padding(start = pxX(8f, widthRatio))) {
                    Text(
                        text = item.userName,
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = scaled(12.sp, scale),
                            fontWeight = FontWeight.Normal,
                            lineHeight = scaled(12.sp, scale)
                        )
                    )
                    Text(
                        text = item.content,
                        modifier = Modifier.padding(top = pxY(5f, heightRatio)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = scaled(13.sp, scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = scaled(18.sp, scale)
                        )
                    )
                }
            }

            // The 12-unit start padding keeps a gap between wrapped comment text and the like
            // icon.
            Column(
                modifier = Modifier.padding(start = pxX(12f, widthRatio)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.home_comment_like),
                    contentDescription = null,
                    modifier = Modifier.size(pxX(15f, widthRatio), pxY(15f, heightRatio))
                )
                Text(
                    text = item.likeCount,
                    modifier = Modifier.padding(top = pxY(4f, heightRatio)),
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(10.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(10.sp, scale)
                    )
                )
            }
        }

        // The 36-unit indent equals the 28-unit avatar plus the 8-unit gap, so the date lines up
        // under the user name.
        Row(
            modifier = Modifier.padding(
                start = pxX(36f, widthRatio),
                top = pxY(8f, heightRatio)
            ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(pxX(16f, widthRatio))
        ) {
            Text(
                text = item.dateText,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, scale),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaled(12.sp, scale)
                )
            )
            Text(
                text = item.replyText,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, scale),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaled(12.sp, scale)
                )
            )
        }

        // The fixed 138.5-unit width with SpaceBetween spreads the rule, the label and the arrow
        // across that span, whatever the label length.
        Row(
            modifier = Modifier
                .padding(
                    start = pxX(36f, widthRatio),
                    top = pxY(8f, heightRatio)
                )
                .width(pxX(138.5f, widthRatio)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The rule's height is a fixed 1.dp rather than a scaled value, so it stays a hairline
            // on every screen size.
            Box(
                modifier = Modifier
                    .width(pxX(24f, widthRatio))
                    .height(1.dp)
                    .background(Color(0xFF7E838F))
            )
            Text(
                text = item.expandText,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, scale),
                    fontWeight = FontWeight.Normal,
                    lineHeight = scaled(12.sp, scale)
                )
            )
            Image(
                painter = painterResource(R.drawable.home_comment_expand_arrow),
                contentDescription = null,
                modifier = Modifier.size(pxX(12f, widthRatio), pxY(12f, heightRatio))
            )
        }
    }
}

/**
 * Bottom composer: a text input over a publish button, padded above the navigation bar.
 */
@Composable
private fun CommentComposer(
    draftText: String,
    placeholderText: String,
    publishText: String,
    widthRatio: Float,
    heightRatio: Float,
    scale: Float,
    navigationBottomDp: Dp,
    onDraftChange: (String) -> Unit,
    onPublish: () -> Unit,
    modifier: Modifier = Modifier
) {
    // background comes before the bottom padding, so the panel colour also fills the
    // navigation-bar area while the content sits above it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(HappyCommunityColors.background)
            .padding(bottom = navigationBottomDp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = pxX(15f, widthRatio),
                    vertical = pxY(15f, heightRatio)
                )
        ) {
            // Fixed 68-unit height; text longer than the box scrolls inside the field instead of
            // growing the composer, which keeps composerHeight accurate.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(pxY(68f, heightRatio))
                    .clip(RoundedCornerShape(pxX(5f, widthRatio)))
                    .background(Color.White.copy(alpha = 0.1f))
                    .padding(
                        horizontal = pxX(15f, widthRatio),
                        vertical = pxY(8f, heightRatio)
                    )
            ) {
                // Controlled field: typed text only appears after onDraftChange updates the view
                // model and the new draftText comes back. A callback that drops the value leaves
                // the field unchanged.
                BasicTextField(
                    value = draftText,
                    onValueChange = onDraftChange,
                    modifier = Modifier.fillMaxSize(),
                    textStyle = TextStyle(
                        color = Color.White,
                        fontSize = scaled(12.sp, scale),
                        fontWeight = FontWeight.Normal,
                        lineHeight = scaled(16.sp, scale)
                    )
                )
                // Placeholder is drawn over the field only while the draft is empty, and
                // disappears on the first character that comes back through draftText.
                if (draftText.isEmpty()) {
                    Text(
                        text = placeholderText,
                        color = Color.White.copy(alpha = 0.5f),
                        style = TextStyle(
                            fontSize = scaled(12.sp, scale),
                            fontWeight = FontWeight.Normal,
                            lineHeight = scaled(12.sp, scale)
                        )
                    )
                }
            }

            // align(Alignment.End) right-aligns the button inside the Column. The button passes
            // nothing to onPublish, so publishing uses the draft held by the view model.
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = pxY(8f, heightRatio))
                    .width(pxX(60f, widthRatio))
                    .height(pxY(23f, heightRatio))
                    .clip(RoundedCornerShape(pxX(2f, widthRatio)))
                    .background(HappyCommunityColors.primary)
                    .clickable(onClick = onPublish),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = publishText,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = scaled(12.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(12.sp, scale)
                    )
                )
            }
        }
    }
}

/**
 * Maps each avatar type to its drawable. The when has no else branch, so any new CommentAvatarType
 * must be added here before this compiles.
 */
private fun CommentAvatarType.toAvatarRes(): Int =
    when (this) {
        CommentAvatarType.Primary -> R.drawable.home_comment_avatar_primary
        CommentAvatarType.Secondary -> R.drawable.home_comment_avatar_secondary
        CommentAvatarType.Reply -> R.drawable.home_comment_avatar_reply
    }

/**
 * The preview uses the exact design frame, so widthRatio, heightRatio and scale are all 1 and
 * every design value renders unscaled.
 */
@Preview(showBackground = true, backgroundColor = 0xFF000000, widthDp = 375, heightDp = 812)
@Composable
private fun CommentEditorScreenPreview() {
    HappyCommunityTheme {
        CommentEditorScreen(
            uiState = CommentEditorUiState(content = CommentEditorContentStore.content),
            onNavigateBack = {},
            onDraftChange = {},
            onPublish = {}
        )
    }
}
