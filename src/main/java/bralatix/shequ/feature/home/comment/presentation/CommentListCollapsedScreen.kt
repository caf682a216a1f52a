/*
 * Renders a collapsed comment panel over a dimmed image backdrop, with its layout sized from a 375
 * by 812 design frame. The route collects the view model's state with lifecycle awareness and
 * hands it to the screen, which draws nothing until content is present. The screen measures its
 * available space, derives width, height and minimum scale factors plus the status and navigation
 * bar insets, and passes them to a bottom sheet and a bottom input bar, which compute most of
 * their sizes from them. The sheet shows a header with a back arrow and up to three comment rows,
 * and the input bar is layered over the sheet's lower edge.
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
import androidx.compose.foundation.lazy.items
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
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorContent
import bralatix.shequ.feature.home.comment.domain.model.CommentEditorItem
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
fun CommentListCollapsedRoute(
    viewModel: CommentListCollapsedViewModel,
    onNavigateBack: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen only recomposes from state updates while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The screen itself takes plain state and a callback, which keeps it free of the view model so
    // the preview can call it directly.
    CommentListCollapsedScreen(uiState = uiState, onNavigateBack = onNavigateBack)
}

@Composable
fun CommentListCollapsedScreen(
    uiState: CommentListCollapsedUiState,
    onNavigateBack: () -> Unit,
) {
    // With null content the function returns before composing anything, so not even the black
    // background is shown.
    val content = uiState.content ?: return
    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(Color.Black)) {
        // Scale factors relative to a 375 x 812 design frame.
        val widthScale = maxWidth.value / 375f
        // Example: on a 411 by 891 dp window, widthScale is 411 / 375 ≈ 1.096 and heightScale is
        // 891 / 812 ≈ 1.097.
        val heightScale = maxHeight.value / 812f
        // Text sizes use the smaller factor (≈ 1.096 in the example above), so text grows only as
        // much as the tighter axis allows.
        val minScale = minOf(widthScale, heightScale)
        val density = LocalDensity.current
        // Insets are read in pixels and converted to dp with the current density so they can be
        // added to the dp sizes below.
        val statusBarTop = with(density) { WindowInsets.statusBars.getTop(this).toDp() }
        val navigationBarBottom = with(density) { WindowInsets.navigationBars.getBottom(this).toDp() }

        // Children draw in order, so the input bar is placed after the sheet to sit on top of its
        // lower part.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(painter = painterResource(R.drawable.home_playback_speed_background), contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // A 55% black layer dims the backdrop image so the sheet stands out against it.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)))
            CommentCollapsedSheet(content, widthScale, heightScale, minScale, statusBarTop, navigationBarBottom, onNavigateBack)
            CommentCollapsedInputBar(content, widthScale, heightScale, minScale, navigationBarBottom, Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun CommentCollapsedSheet(
    content: CommentEditorContent,
    widthScale: Float,
    heightScale: Float,
    minScale: Float,
    statusBarTop: Dp,
    navigationBarBottom: Dp,
    onNavigateBack: () -> Unit,
) {
    // Remembered so the same interaction source is kept across recompositions of the sheet.
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier.fillMaxSize()) {
        // Design-frame values go to pxX with widthScale for horizontal sizes and to pxY with
        // heightScale for vertical ones; the navigation bar height is added on top so the sheet's
        // visible area keeps its design height above the system bar.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(pxY(403.5f, heightScale) + navigationBarBottom)
                .clip(RoundedCornerShape(topStart = pxX(8f, widthScale), topEnd = pxX(8f, widthScale)))
                .background(HappyCommunityColors.background),
        ) {
            // The header row overlaps the top of the list area; the list's 61-unit top padding
            // keeps comments below it.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = pxX(15f, widthScale), top = pxY(20f, heightScale), end = pxX(15f, widthScale)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // indication = null turns off the ripple, so tapping the arrow only calls
                // onNavigateBack.
                Image(painter = painterResource(R.drawable.home_playback_speed_sheet_arrow), contentDescription = null, modifier = Modifier.size(pxX(20f, widthScale), pxY(20f, heightScale)).clickable(interactionSource = interactionSource, indication = null, onClick = onNavigateBack))
                // The 20-unit end padding matches the 20-unit arrow on the left, which centers the
                // count text across the whole row rather than in the space after the arrow.
                Text(text = content.commentCountText, modifier = Modifier.weight(1f).padding(end = pxX(20f, widthScale)), color = Color.White, textAlign = TextAlign.Center, style = TextStyle(fontSize = 15.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 15.sp.scaled(minScale)))
            }
            // The bottom content padding of navigation bar height plus 92 units leaves room under
            // the last row so it can scroll clear of the input bar drawn over it.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(top = pxY(61f, heightScale)),
                contentPadding = PaddingValues(start = pxX(15f, widthScale), end = pxX(15f, widthScale), bottom = navigationBarBottom + pxY(92f, heightScale)),
                verticalArrangement = Arrangement.spacedBy(pxY(16f, heightScale)),
            ) {
                // Only the first three comments are shown; LazyColumn requires unique keys, so two
                // of them sharing an id would fail at composition.
                items(content.comments.take(3), key = { it.id }) { item ->
                    CollapsedCommentItem(item, widthScale, heightScale, minScale)
                }
            }
        }
        Box(modifier = Modifier.fillMaxWidth().height(pxY(300f, heightScale)).padding(top = statusBarTop).background(Color.Transparent))
    }
}

@Composable
internal fun CollapsedCommentItem(item: CommentEditorItem, widthScale: Float, heightScale: Float, minScale: Float) {
    // One comment: avatar, name and text with a like counter at the right, then a date and reply
    // row, then an expand row.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // weight(1f) lets this side take the leftover width, so long text wraps and the like
            // column keeps its natural width at the right edge.
            Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // The when is used as a value, so every CommentAvatarType case needs a branch
                // here; a new case will not compile until it is mapped to a drawable.
                val avatar = when (item.avatarType) {
                    CommentAvatarType.Primary -> R.drawable.home_comment_avatar_primary
                    CommentAvatarType.Secondary -> R.drawable.home_comment_avatar_secondary
                    CommentAvatarType.Reply -> R.drawable.home_comment_avatar_reply
                }
                Image(painter = painterResource(avatar), contentDescription = null, modifier = Modifier.size(pxX(28f, widthScale), pxY(28f, heightScale)))
                Column(modifier = Modifier.padding(start = pxX(8f, widthScale)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(item.userName, color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Normal, lineHeight = 12.sp.scaled(minScale)))
                    Text(item.content, modifier = Modifier.padding(top = pxY(5f, heightScale)), color = Color.White, style = TextStyle(fontSize = 13.sp.scaled(minScale), fontWeight = FontWeight.Medium, lineHeight = 18.sp.scaled(minScale)))
                }
            }
            Column(modifier = Modifier.padding(start = pxX(12f, widthScale)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Image(painter = painterResource(R.drawable.home_comment_like), contentDescription = null, modifier = Modifier.size(pxX(15f, widthScale), pxY(15f, heightScale)))
                Text(item.likeCount, modifier = Modifier.padding(top = pxY(4f, heightScale)), color = Color.White, style = TextStyle(fontSize = 10.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 10.sp.scaled(minScale)))
            }
        }
        // The 36-unit start padding equals the 28-unit avatar plus the 8-unit gap, lining this row
        // up under the user name.
        Row(modifier = Modifier.padding(start = pxX(36f, widthScale), top = pxY(8f, heightScale)), horizontalArrangement = Arrangement.spacedBy(pxX(16f, widthScale)), verticalAlignment = Alignment.Top) {
            Text(item.dateText, color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Normal, lineHeight = 12.sp.scaled(minScale)))
            Text(item.replyText, color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Normal, lineHeight = 12.sp.scaled(minScale)))
        }
        // A fixed 138.5-unit width with SpaceBetween spreads the 24-unit rule, the expand text and
        // the 12-unit arrow across that span.
        Row(modifier = Modifier.padding(start = pxX(36f, widthScale), top = pxY(8f, heightScale)).width(pxX(138.5f, widthScale)), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.width(pxX(24f, widthScale)).height(1.dp).background(Color(0xFF7E838F)))
            Text(item.expandText, color = Color(0xFF7E838F), style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Normal, lineHeight = 12.sp.scaled(minScale)))
            Image(painter = painterResource(R.drawable.home_comment_expand_arrow), contentDescription = null, modifier = Modifier.size(pxX(12f, widthScale), pxY(12f, heightScale)))
        }
    }
}

@Composable
private fun CommentCollapsedInputBar(content: CommentEditorContent, widthScale: Float, heightScale: Float, minScale: Float, navigationBarBottom: Dp, modifier: Modifier = Modifier) {
    // Modifier order matters: the first background fills the full bar, the outer padding
    // (including the navigation bar height at the bottom) sets the inset, then clip and the
    // translucent background apply only to the inner rounded field.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(HappyCommunityColors.background)
            .padding(start = pxX(15f, widthScale), top = pxY(15f, heightScale), end = pxX(15f, widthScale), bottom = pxY(15f, heightScale) + navigationBarBottom)
            .clip(RoundedCornerShape(pxX(5f, widthScale)))
            .background(Color.White.copy(alpha = 0.1f))
            .padding(horizontal = pxX(15f, widthScale), vertical = pxY(17f, heightScale)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder text comes from content, while the action label next to it is a fixed
        // literal.
        Text(content.placeholderText, color = Color.White.copy(alpha = 0.5f), style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Normal, lineHeight = 12.sp.scaled(minScale)))
        Text("评论", color = Color.White, style = TextStyle(fontSize = 12.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 12.sp.scaled(minScale)))
    }
}

@Preview(showBackground = true, backgroundColor = 0xFF000000)
@Composable
private fun CommentListCollapsedScreenPreview() {
    // Uses a default-constructed state, so the preview shows anything only if that default carries
    // non-null content.
    HappyCommunityTheme { CommentListCollapsedScreen(CommentListCollapsedUiState(), onNavigateBack = {}) }
}
