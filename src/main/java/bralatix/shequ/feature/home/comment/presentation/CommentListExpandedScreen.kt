/*
 * Renders the full-screen expanded comment thread from a view model's UI state. The route collects
 * that state and passes it to a stateless screen, which draws nothing until content is present.
 * The screen measures the space it has and works out horizontal, vertical and uniform scale
 * factors against a 375 by 812 design frame. It also reads the status and navigation bar insets
 * and passes these values down so that every child sizes itself in design units. A Box stacks the
 * layers in order: a cropped background image, a dark scrim, a pull-up icon, the rounded bottom
 * sheet with its lazy list, and finally the input bar over the sheet's lower edge. Back navigation
 * happens only through the header arrow's click.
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
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import bralatix.shequ.feature.home.comment.domain.model.CommentListExpandedContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Connects the view model to the screen. collectAsStateWithLifecycle collects uiState only while
 * the lifecycle is at least STARTED, so each emission in that window recomposes the screen with
 * the latest value.
 */
@Composable
fun CommentListExpandedRoute(
    viewModel: CommentListExpandedViewModel,
    onNavigateBack: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    CommentListExpandedScreen(
        uiState = uiState,
        onNavigateBack = onNavigateBack
    )
}

/**
 * Takes plain state and a callback, so the preview at the end can drive it with a hand-built
 * CommentListExpandedUiState and no view model.
 */
@Composable
fun CommentListExpandedScreen(
    uiState: CommentListExpandedUiState,
    onNavigateBack: () -> Unit
) {
    // When content is null the function returns before emitting anything, so not even the black
    // backdrop is drawn until content arrives.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // Scale factors relative to the 375x812 design frame
        val scaleX = maxWidth.value / 375f
        // Width and height are scaled separately so boxes follow the real aspect ratio; for
        // example a 390 by 844 dp window gives scaleX 1.04 and scaleY about 1.039.
        val scaleY = maxHeight.value / 812f
        // Text sizes use the smaller factor so type never grows faster than the tighter axis
        // allows; in the 390 by 844 example scale is about 1.039.
        val scale = minOf(scaleX, scaleY)
        val density = LocalDensity.current
        // Insets come back in pixels, so they are converted to Dp through the current density. The
        // navigation bar height is later added to the sheet height, the list's bottom padding and
        // the input bar's bottom padding.
        val statusBarHeight = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
        val navBarHeight = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }

        // Children of this Box are drawn in order, so each later layer sits on top of the earlier
        // ones; the input bar comes last and covers the bottom of the sheet.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(id = R.drawable.home_playback_speed_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A black scrim at 55 percent alpha dims the cropped background image behind the sheet
            // and icon.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.55f))
            )

            // The icon is anchored to the bottom and lifted by 486 design units. Unlike the sheet
            // below it, its offset does not include navBarHeight.
            Image(
                painter = painterResource(id = R.drawable.home_comment_pull_up),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = pxY(486f, scaleY))
                    .size(width = pxX(12f, scaleX), height = pxY(12f, scaleY))
            )

            // The sheet fills the whole screen and places its own rounded panel at the bottom, so
            // it receives insets and the back callback rather than an alignment modifier.
            ExpandedCommentSheet(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                statusBarHeight = statusBarHeight,
                navBarHeight = navBarHeight,
                onNavigateBack = onNavigateBack
            )

            // Placed after the sheet so it draws over the panel's lower edge; the list's bottom
            // content padding leaves room for the last row to scroll clear of this bar.
            ExpandedCommentInputBar(
                content = content,
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                navBarHeight = navBarHeight,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Builds the rounded bottom panel and its scrollable thread. The list holds a header row, the
 * parent comment, one keyed item per reply and then the collapse row, with 16 design units of
 * spacing between items.
 */
@Composable
private fun ExpandedCommentSheet(
    content: CommentListExpandedContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    statusBarHeight: Dp,
    navBarHeight: Dp,
    onNavigateBack: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; because indication is
    // null, tapping the arrow shows no ripple.
    val handleInteraction = remember { MutableInteractionSource() }

    Box(modifier = Modifier.fillMaxSize()) {
        // The height is 406 design units plus the nav bar inset, so the visible panel above the
        // system bar keeps its design height. clip comes before background so the fill is cut to
        // the rounded top corners.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(pxY(406f, scaleY) + navBarHeight)
                .clip(RoundedCornerShape(topStart = pxX(8f, scaleX), topEnd = pxX(8f, scaleX)))
                .background(HappyCommunityColors.background)
        ) {
            // A bottom content padding of navBarHeight plus 92 design units lets the final row
            // scroll up past the input bar that is drawn over this panel.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = pxX(15f, scaleX),
                    top = pxY(20f, scaleY),
                    end = pxX(15f, scaleX),
                    bottom = navBarHeight + pxY(92f, scaleY)
                ),
                verticalArrangement = Arrangement.spacedBy(pxY(16f, scaleY))
            ) {
                item {
                    // Header row: the back arrow sits at the start and the count text takes the
                    // remaining width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.home_playback_speed_sheet_arrow),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = pxX(20f, scaleX), height = pxY(20f, scaleY))
                                .clickable(
                                    interactionSource = handleInteraction,
                                    indication = null,
                                    onClick = onNavigateBack
                                )
                        )
                        // The 20 design-unit end padding matches the arrow's 20 width, so the
                        // centred count is centred across the whole row and not just across the
                        // space to the right of the arrow.
                        Text(
                            text = content.commentCountText,
                            color = Color.White,
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = pxX(20f, scaleX)),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = scaled(15.sp, scale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = scaled(15.sp, scale)
                            )
                        )
                    }
                }

                // parentComment is always shown as one item, even when replies is empty.
                item {
                    ExpandedParentComment(
                        item = content.parentComment,
                        scaleX = scaleX,
                        scaleY = scaleY,
                        scale = scale
                    )
                }

                // Reply ids are used as stable keys, so item state follows a reply when the list
                // changes. The lazy list throws if two replies share an id, so ids must be unique.
                items(content.replies.size, key = { index -> content.replies[index].id }) { index ->
                    ExpandedReplyComment(
                        item = content.replies[index],
                        scaleX = scaleX,
                        scaleY = scaleY,
                        scale = scale
                    )
                }

                // Indented 36 design units to line up with the replies' start. The fixed 56 width
                // with SpaceBetween puts the 24-wide rule at one end and the collapse text at the
                // other.
                item {
                    Row(
                        modifier = Modifier
                            .padding(start = pxX(36f, scaleX))
                            .width(pxX(56f, scaleX)),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .width(pxX(24f, scaleX))
                                .height(1.dp)
                                .background(Color(0xFF7E838F))
                        )
                        Text(
                            text = content.collapseText,
                            color = Color(0xFF7E838F),
                            style = TextStyle(
                                fontSize = scaled(12.sp, scale),
                                fontWeight = FontWeight.Normal,
                                lineHeight = scaled(12.sp, scale)
                            )
                        )
                    }
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(pxY(300f, scaleY))
                .padding(top = statusBarHeight)
                .background(Color.Transparent)
        )
    }
}

/**
 * Draws the top-level comment with no indentation. Unlike ExpandedReplyComment, it always uses the
 * outlined like icon and never reads useFilledLikeIcon.
 */
@Composable
private fun ExpandedParentComment(
    item: CommentEditorItem,
    scaleX: Float,
    scaleY: Float,
    scale: Float
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the avatar and text all the width the like column does not take, so
            // long content wraps instead of pushing the like count off screen.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = item.avatarType.toAvatarRes()),
                    contentDescription = null,
                    modifier = Modifier.size(width = pxX(28f, scaleX), height = pxY(28f, scaleY))
                )
                // An 8-unit start padding after the 28-wide avatar puts the text at 36 design
                // units, the same offset the date row below uses.
                Column(
                    modifier = Modifier.padding(start = pxX(8f, scaleX))
                ) {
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
                        color = Color.White,
                        modifier = Modifier.padding(top = pxY(5f, scaleY)),
                        style = TextStyle(
                            fontSize = scaled(13.sp, scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = scaled(18.sp, scale)
                        )
                    )
                }
            }

            // Unweighted, so this column is measured before the weighted row and keeps its natural
            // width plus 12 design units of leading padding.
            Column(
                modifier = Modifier.padding(start = pxX(12f, scaleX)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.home_comment_like),
                    contentDescription = null,
                    modifier = Modifier.size(width = pxX(15f, scaleX), height = pxY(15f, scaleY))
                )
                Text(
                    text = item.likeCount,
                    color = Color.White,
                    modifier = Modifier.padding(top = pxY(4f, scaleY)),
                    style = TextStyle(
                        fontSize = scaled(10.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(10.sp, scale)
                    )
                )
            }
        }

        // 36 is the 28 avatar plus the 8 gap, so the date and reply labels line up under the
        // username and not under the avatar.
        Row(
            modifier = Modifier.padding(start = pxX(36f, scaleX), top = pxY(8f, scaleY)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(pxX(16f, scaleX))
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
    }
}

/**
 * Uses the same layout as the parent comment shifted right by 36 design units. A reply's avatar
 * therefore sits under the parent's text column, and its date row starts 72 units from the list's
 * content edge.
 */
@Composable
internal fun ExpandedReplyComment(
    item: CommentEditorItem,
    scaleX: Float,
    scaleY: Float,
    scale: Float
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = pxX(36f, scaleX))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = item.avatarType.toAvatarRes()),
                    contentDescription = null,
                    modifier = Modifier.size(width = pxX(28f, scaleX), height = pxY(28f, scaleY))
                )
                Column(
                    modifier = Modifier.padding(start = pxX(8f, scaleX))
                ) {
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
                        color = Color.White,
                        modifier = Modifier.padding(top = pxY(5f, scaleY)),
                        style = TextStyle(
                            fontSize = scaled(13.sp, scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = scaled(18.sp, scale)
                        )
                    )
                }
            }

            Column(
                modifier = Modifier.padding(start = pxX(12f, scaleX)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The filled drawable is chosen only when useFilledLikeIcon is true. The count
                // beside it is shown exactly as the string it was given.
                Image(
                    painter = painterResource(
                        id = if (item.useFilledLikeIcon) {
                            R.drawable.home_comment_like_filled
                        } else {
                            R.drawable.home_comment_like
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(width = pxX(15f, scaleX), height = pxY(15f, scaleY))
                )
                Text(
                    text = item.likeCount,
                    color = Color.White,
                    modifier = Modifier.padding(top = pxY(4f, scaleY)),
                    style = TextStyle(
                        fontSize = scaled(10.sp, scale),
                        fontWeight = FontWeight.Bold,
                        lineHeight = scaled(10.sp, scale)
                    )
                )
            }
        }

        // This 36 adds to the column's own 36 start padding.
        Row(
            modifier = Modifier.padding(start = pxX(36f, scaleX), top = pxY(8f, scaleY)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(pxX(16f, scaleX))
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
    }
}

/**
 * Fixed bottom bar that shows placeholderText at the start and actionText at the end, pushed apart
 * by SpaceBetween.
 */
@Composable
private fun ExpandedCommentInputBar(
    content: CommentListExpandedContent,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    navBarHeight: Dp,
    modifier: Modifier = Modifier
) {
    // Modifier order sets the look. The first background fills the whole bar including its outer
    // padding. The outer padding insets the field and adds the nav bar height at the bottom. Then
    // clip and the 10 percent white fill draw the rounded field, and the inner padding spaces the
    // texts inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(HappyCommunityColors.background)
            .padding(
                start = pxX(15f, scaleX),
                top = pxY(15f, scaleY),
                end = pxX(15f, scaleX),
                bottom = pxY(15f, scaleY) + navBarHeight
            )
            .clip(RoundedCornerShape(pxX(5f, scaleX)))
            .background(Color.White.copy(alpha = 0.10f))
            .padding(
                start = pxX(15f, scaleX),
                top = pxY(17f, scaleY),
                end = pxX(15f, scaleX),
                bottom = pxY(17f, scaleY)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder uses white at half alpha, while the action text is solid white and bold.
        Text(
            text = content.placeholderText,
            color = Color.White.copy(alpha = 0.5f),
            style = TextStyle(
                fontSize = scaled(12.sp, scale),
                fontWeight = FontWeight.Normal,
                lineHeight = scaled(12.sp, scale)
            )
        )
        Text(
            text = content.actionText,
            color = Color.White,
            style = TextStyle(
                fontSize = scaled(12.sp, scale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(12.sp, scale)
            )
        )
    }
}

/**
 * Maps each avatar type to its drawable. The when is an expression over the enum, so adding a
 * CommentAvatarType constant stops this from compiling until a branch is added.
 */
private fun CommentAvatarType.toAvatarRes(): Int {
    return when (this) {
        CommentAvatarType.Primary -> R.drawable.home_comment_avatar_primary
        CommentAvatarType.Secondary -> R.drawable.home_comment_avatar_secondary
        CommentAvatarType.Reply -> R.drawable.home_comment_avatar_reply
    }
}

/**
 * The preview size equals the 375 by 812 design frame, so scaleX, scaleY and scale all come out at
 * 1.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun CommentListExpandedScreenPreview() {
    HappyCommunityTheme {
        // Sample state with one reply; the parent content holds a line break, so the parent text
        // renders on two lines.
        CommentListExpandedScreen(
            uiState = CommentListExpandedUiState(
                content = CommentListExpandedContent(
                    commentCountText = "2条评论",
                    parentComment = CommentEditorItem(
                        id = "p1",
                        avatarType = CommentAvatarType.Primary,
                        userName = "主楼用户",
                        dateText = "19:40，1月2日",
                        replyText = "回复",
                        content = "theme=RP\ndummy1",
                        likeCount = "0",
                        useFilledLikeIcon = false,
                        expandText = ""
                    ),
                    replies = listOf(
                        CommentEditorItem(
                            id = "r1",
                            avatarType = CommentAvatarType.Reply,
                            userName = "回复用户",
                            dateText = "19:40，1月2日",
                            replyText = "回复",
                            content = "引用消息",
                            likeCount = "0",
                            useFilledLikeIcon = false,
                            expandText = ""
                        )
                    ),
                    collapseText = "收起",
                    placeholderText = "说点什么...",
                    actionText = "听听"
                )
            ),
            onNavigateBack = {}
        )
    }
}
