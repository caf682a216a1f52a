/*
 * Builds the full-screen profile popups: a mentor card, a fans card, a customer-service card, an
 * invite share-choice sheet and an invite share preview. Each one sits behind a public route
 * composable that wraps its screen in a theme-coloured Surface and forwards the navigation
 * callback. The centered cards go through ProfilePopupScaffold, which derives scale factors from
 * the available size against a 375 x 812 design frame and dims the screen with a tap-to-dismiss
 * overlay. CenterPopupCard then draws an image card that consumes taps, so they never reach that
 * overlay. The two invite screens instead draw a blurred PersonalCenterRoute behind their content,
 * and the copy actions shown here all go through copyToClipboard.
 */
package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.R
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.blur
import kotlin.math.min
import bralatix.shequ.core.ui.component.noRippleClickable
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Brush

/**
 * Each route here fills the screen with a themed Surface and hands its back callback to a private
 * screen, so navigation code never deals with scale factors or the clipboard.
 */
@Composable
fun ProfileMentorPopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        MentorPopupScreen(onNavigateBack = onNavigateBack)
    }
}

@Composable
fun ProfileFansPopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        FansPopupScreen(onBack = onNavigateBack)
    }
}

@Composable
fun ProfileServicePopupRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        ServicePopupScreen(onBack = onNavigateBack)
    }
}

/**
 * This route takes a second callback: both share options and the primary button call
 * onOpenSharePreview, while onNavigateBack is reached through the dark overlay and the bottom
 * close image.
 */
@Composable
fun ProfileInviteShareChoiceRoute(
    onNavigateBack: () -> Unit,
    onOpenSharePreview: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        InviteShareChoiceScreen(
            onClose = onNavigateBack,
            onShare = onOpenSharePreview
        )
    }
}

/**
 * The preview screen uses its single callback for both of its close buttons.
 */
@Composable
fun ProfileInviteSharePreviewRoute(
    onNavigateBack: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = HappyCommunityColors.background
    ) {
        InviteSharePreviewScreen(onClick = onNavigateBack)
    }
}

/**
 * Mentor card is 312 by 226 design units with three info rows, and only the phone and WeChat rows
 * carry a trailing action.
 */
@Composable
private fun MentorPopupScreen(onNavigateBack: () -> Unit) {
    // CompositionLocals can only be read during composition, so the context and clipboard are
    // captured here and handed to the card's dial and copy actions as plain values.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // The lambda receives the factors computed by the scaffold, where fontScale equals scaleX, so
    // the text here follows width only.
    ProfilePopupScaffold(onNavigateBack) { scaleX, scaleY, fontScale ->
        CenterPopupCard(R.drawable.profile_popup_card_mentor, 312f, 226f, scaleX, scaleY) {
            Text(
                text = "您的导师",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = pxY(20f, scaleY)),
                color = Color.White,
                style = TextStyle(
                    fontSize = scaled(18.sp, fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = scaled(18.sp, fontScale),
                ),
            )
            // Rows start 74 units below the top, are inset 37 units on the left and 28 on the
            // right, and sit 16 units apart; every offset goes through pxX or pxY with the card's
            // factors.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = pxX(37f, scaleX),
                        top = pxY(74f, scaleY),
                        end = pxX(28f, scaleX),
                    ),
                verticalArrangement = Arrangement.spacedBy(pxY(16f, scaleY)),
            ) {
                // Passing null as the action text hides the trailing action, because MentorInfoRow
                // shows it only when both the text and the handler are non-null.
                MentorInfoRow("导师ID:", "10009", null, scaleX, fontScale)
                // Keying remember on context keeps the same lambda across recompositions until the
                // context changes, so the row is not handed a new handler on every pass.
                val onDial = remember(context) {
                    {
                        // Failures to open the dialer are ignored.
                        runCatching {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call itself.
                            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:12300000000")))
                        }
                        // The explicit Unit makes the lambda's type () -> Unit rather than
                        // Result<Unit>, which matches MentorInfoRow's onCopyClick parameter.
                        Unit
                    }
                }
                // The displayed number is masked, so the dial action takes its number from the
                // Intent above and not from this text.
                MentorInfoRow("手机号:", "123****0000", "拨打", scaleX, fontScale, onDial)
                val onCopy = remember(clipboardManager) {
                    { copyToClipboard(clipboardManager, "example-mentor-01") }
                }
                // The copied string is the same text that the row displays.
                MentorInfoRow("微信号:", "example-mentor-01", "复制", scaleX, fontScale, onCopy)
            }
        }
    }
}

/**
 * Provides the dimmed full-screen layer for the centered popups and computes the three factors its
 * content is laid out with.
 */
@Composable
private fun ProfilePopupScaffold(
    onBack: () -> Unit,
    content: @Composable (scaleX: Float, scaleY: Float, fontScale: Float) -> Unit,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // This is the ratio of the available width to the 375 dp design width; for example, a 411
        // dp wide window gives 411 / 375 ≈ 1.096.
        val scaleX = maxWidth.value / 375f
        // Height is compared against 812 in the same way, so a 780 dp tall window gives about
        // 0.96, and the height factor can fall below 1 while the width factor is above it.
        val scaleY = maxHeight.value / 812f
        // Fonts follow the width factor alone, so a change in height on its own leaves every font
        // size unchanged.
        val fontScale = scaleX
        // The black overlay at alpha 0x99 (about 60%) covers the screen and calls onBack on any
        // tap that the content does not consume, and indication = null removes the press feedback.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0x99000000))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack,
                ),
        ) {
            // Content is drawn inside the clickable box, so it has to consume taps itself, as
            // CenterPopupCard does, or those taps fall through to onBack.
            content(scaleX, scaleY, fontScale)
        }
    }
}

/**
 * Centers a card of the given design size in its parent and stretches the background image over
 * it, and callers place their text on top using BoxScope alignment.
 */
@Composable
internal fun CenterPopupCard(
    imageRes: Int,
    cardWidthDp: Float,
    cardHeightDp: Float,
    scaleX: Float,
    scaleY: Float,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // detectTapGestures with no callbacks still consumes the taps that land on the card, which
        // keeps them away from the dismissing overlay underneath.
        Box(
            modifier = Modifier
                .width(pxX(cardWidthDp, scaleX))
                .height(pxY(cardHeightDp, scaleY))
                .pointerInput(Unit) { detectTapGestures() },
        ) {
            // FillBounds stretches the image to the scaled card size even when scaleX and scaleY
            // differ, so the artwork distorts rather than leaving empty bands.
            Image(
                painter = painterResource(imageRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            // Content is drawn after the image, so it appears on top of it.
            content()
        }
    }
}

/**
 * The same scaffold is used here, so the fans popup also closes on a tap outside its card.
 */
@Composable
private fun FansPopupScreen(onBack: () -> Unit) {
    // The card and its rows are drawn by popupCardLambda.
    ProfilePopupScaffold(onBack, popupCardLambda)
}

@Composable
private fun ServicePopupScreen(onBack: () -> Unit) {
    // The clipboard is read during composition and passed down, because the internal overload
    // takes it as a parameter.
    val manager = LocalClipboardManager.current
    // This call resolves to the internal overload through its argument types; it does not call
    // back into this private function.
    ProfilePopupScaffold(onBack) { scaleX, scaleY, fontScale ->
        ServicePopupScreen(manager, scaleX, scaleY, fontScale)
    }
}

/**
 * Wraps the plain string in an AnnotatedString because ClipboardManager.setText takes that type,
 * and every copy action shown in this file goes through here.
 */
private fun copyToClipboard(
    clipboardManager: ClipboardManager,
    value: String,
) {
    clipboardManager.setText(AnnotatedString(value))
}

/**
 * Service card body of 312 by 180 units: a title, a label with the account name, and a copy button
 * at the bottom; the clipboard and the scales arrive as parameters instead of being read from
 * composition locals.
 */
@Composable
internal fun ServicePopupScreen(
    clipboardManager: ClipboardManager,
    widthScale: Float,
    heightScale: Float,
    textScale: Float
) {
    CenterPopupCard(
        imageRes = R.drawable.profile_popup_card_service,
        cardWidthDp = 312f,
        cardHeightDp = 180f,
        scaleX = widthScale,
        scaleY = heightScale
    ) {
        Text(
            text = "客服微信",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = pxY(20f, heightScale)),
            color = Color.White,
            style = TextStyle(
                fontSize = 18.sp.scaled(textScale),
                lineHeight = 18.sp.scaled(textScale),
                fontWeight = FontWeight.Bold
            )
        )
        // The row sits 68 units below the top of the card and 66 units in from its left edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = pxX(66f, widthScale), top = pxY(68f, heightScale)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label width is 48 here instead of the default 54, which narrows the gap before
            // the value.
            PopupLabelText("微信号:", widthScale, textScale, 48f)
            Text(
                text = "示例服务号",
                modifier = Modifier.padding(start = pxX(4f, widthScale)),
                color = Color.White,
                style = popupValueTextStyle(textScale)
            )
        }
        // The button is aligned to the bottom center and lifted 30 units, and it copies the same
        // text the row displays.
        PopupPrimaryButton(
            text = "复制微信",
            leadingIconRes = R.drawable.profile_popup_copy_icon,
            scale = widthScale,
            verticalScale = heightScale,
            textScale = textScale,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = pxY(30f, heightScale)),
            onClick = { copyToClipboard(clipboardManager, "示例服务号") }
        )
    }
}

/**
 * The body is a BoxWithConstraints so that ProfileBottomSheetScaffoldContent can run as an
 * extension on its scope and read maxWidth and maxHeight.
 */
@Composable
private fun InviteShareChoiceScreen(
    onClose: () -> Unit,
    onShare: () -> Unit
) = BoxWithConstraints(Modifier.fillMaxSize()) {
    // In this sheet textScale is the smaller of the two factors, not the width factor that the
    // centered popups use.
    ProfileBottomSheetScaffoldContent(onClose) { scaleX, scaleY, textScale ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 16f.pxX(scaleX), topEnd = 16f.pxX(scaleX)))
                .background(Color(0xFF0F1116))
                .padding(bottom = 22f.pxY(scaleY)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is the handle image at the top of the sheet, 82 by 4 design units.
            Image(
                painterResource(R.drawable.profile_popup_share_header),
                null,
                modifier = Modifier.padding(top = 8f.pxY(scaleY)).size(82f.pxX(scaleX), 4f.pxY(scaleY))
            )
            Text(
                "请选择分享方式",
                modifier = Modifier.padding(top = 10f.pxY(scaleY)),
                color = Color.White,
                style = TextStyle(fontSize = 15.sp.scaled(textScale), fontWeight = FontWeight.Bold, lineHeight = 15.sp.scaled(textScale))
            )
            // The two share options are spaced 80 width units apart and are aligned at the top.
            Row(
                modifier = Modifier.padding(top = 20f.pxY(scaleY)),
                horizontalArrangement = Arrangement.spacedBy(80f.pxX(scaleX)),
                verticalAlignment = Alignment.Top
            ) {
                // Both options open the share preview, and ShareMethodItem gives this label a
                // 34-unit circle instead of 40.
                ShareMethodItem("微信邀请", { Image(painterResource(R.drawable.profile_popup_share_wechat), null, modifier = Modifier.size(16f.pxX(scaleX))) }, scaleX, scaleY, textScale, onShare)
                // The icon for this option is drawn in code by FaceToFaceIcon rather than loaded
                // from a drawable.
                ShareMethodItem("面对面扫码", { FaceToFaceIcon(scaleX) }, scaleX, scaleY, textScale, onShare)
            }
            // onClose goes to the scaffold, not to this button.
            PopupPrimaryButton(
                text = "分享好友",
                leadingIconRes = R.drawable.profile_popup_wechat_icon,
                scale = scaleX,
                verticalScale = scaleY,
                textScale = textScale,
                modifier = Modifier.padding(top = pxY(20f, scaleY)),
                onClick = onShare
            )
        }
    }
}

/**
 * Reads the clipboard during composition and passes it, together with the constraints scope, to
 * inviteSharePreviewContent, which computes its own scale factors from that scope.
 */
@Composable
private fun InviteSharePreviewScreen(onClick: () -> Unit) {
    val clipboardManager = LocalClipboardManager.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // `this` is the BoxWithConstraintsScope, which gives the content access to maxWidth and
        // maxHeight.
        inviteSharePreviewContent(onClick, clipboardManager, this)
    }
}

@Composable
private fun inviteSharePreviewContent(
    onClose: () -> Unit,
    clipboardManager: androidx.compose.ui.platform.ClipboardManager,
    scope: BoxWithConstraintsScope,
) {
    // Scale factors relative to the 375x812 design frame.
    val scaleX = scope.maxWidth.value / 375f
    val scaleY = scope.maxHeight.value / 812f
    // Text uses the smaller factor; on a 411 x 700 window, for example, the factors are about
    // 1.096 and 0.862, so fonts follow 0.862.
    val minScale = min(scaleX, scaleY)
    Box(modifier = Modifier.fillMaxSize()) {
        // The profile screen is composed again behind the preview and blurred by 6 dp.
        Box(modifier = Modifier.fillMaxSize().blur(6.dp)) {
            PersonalCenterRoute()
        }
        // This translucent layer has no click handler, so a tap outside the cards does not close
        // the preview; only the close buttons do.
        Box(modifier = Modifier.fillMaxSize().background(Color(0x5C0F1116)))
        // The column scrolls so that both cards and their close buttons stay reachable when the
        // scaled heights exceed the window, and it starts 69 units from the top.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(top = pxY(69f, scaleY)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first card, 312 by 205 units, carries the copy-to-clipboard invite flow.
            CenterPopupCard(imageRes = R.drawable.profile_popup_card_invite_wechat, cardWidthDp = 312f, cardHeightDp = 205f, scaleX = scaleX, scaleY = scaleY) {
                Text(text = "邀请好友注册", color = Color.White, style = TextStyle(fontSize = 18.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 18.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(20f, scaleY)))
                Text(text = "1、口令已经生成\n2、去微信「粘贴」发送给好友", color = Color.White, style = TextStyle(fontSize = 14.sp.scaled(minScale), fontWeight = FontWeight.Medium, lineHeight = 26.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopStart).padding(start = pxX(61f, scaleX), top = pxY(68f, scaleY)))
                // The arguments are positional: scaleX and scaleY size the button, minScale sets
                // its text, and the click lambda is remembered for each clipboard manager.
                PopupPrimaryButton("复制到微信", R.drawable.profile_popup_copy_icon, scaleX, scaleY, minScale, Modifier.align(Alignment.BottomCenter).padding(bottom = pxY(28f, scaleY)), remember(clipboardManager) { { copyToClipboard(clipboardManager, "欢乐社区邀请码：BRALATIX-2026") } })
            }
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            // Both close buttons call the same onClose, which is the route's back navigation.
            PopupCloseButton(scaleX, onClose)
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            // The second card, 312 by 239 units, shows a static QR code image from resources at
            // 120 width units.
            CenterPopupCard(imageRes = R.drawable.profile_popup_card_invite_qrcode, cardWidthDp = 312f, cardHeightDp = 239f, scaleX = scaleX, scaleY = scaleY) {
                Text(text = "邀请好友注册", color = Color.White, style = TextStyle(fontSize = 18.sp.scaled(minScale), fontWeight = FontWeight.Bold, lineHeight = 18.sp.scaled(minScale)), modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(20f, scaleY)))
                Image(painter = painterResource(R.drawable.profile_popup_invite_qrcode), contentDescription = null, modifier = Modifier.align(Alignment.TopCenter).padding(top = pxY(68f, scaleY)).size(pxX(120f, scaleX)))
                Text(text = "可使用微信扫码", color = Color.White, style = TextStyle(fontSize = 14.sp.scaled(minScale), fontWeight = FontWeight.Medium, lineHeight = 22.sp.scaled(minScale)), modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = pxY(24f, scaleY)))
            }
            Spacer(modifier = Modifier.height(pxY(25f, scaleY)))
            PopupCloseButton(scaleX, onClose)
            Spacer(modifier = Modifier.height(pxY(32f, scaleY)))
        }
    }
}

// Scales are measured against a 375 x 812 design frame.
@Composable
private fun BoxWithConstraintsScope.ProfileBottomSheetScaffoldContent(
    onDismiss: () -> Unit,
    content: @Composable (scaleX: Float, scaleY: Float, unit: Float) -> Unit,
) {
    // These are the same width and height ratios the other screens use; unit is the smaller of the
    // two and reaches the content as its text scale.
    val scaleX = maxWidth.value / 375f
    val scaleY = maxHeight.value / 812f
    val unit = minOf(scaleX, scaleY)
    Box(modifier = Modifier.fillMaxSize()) {
        // The profile screen is drawn again behind the sheet and blurred by 6 dp.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(6.dp),
        ) {
            PersonalCenterRoute()
        }
        // This dark overlay dismisses the sheet on a tap; it comes before the sheet column in the
        // Box, so the column is drawn above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0x540F1116))
                .noRippleClickable(onClick = onDismiss),
        )
        // The column is pinned to the bottom, and its tap detector consumes taps on the sheet so
        // they never reach the dismissing overlay.
        Column(
            modifier = Modifier.align(Alignment.BottomCenter).pointerInput(Unit) { detectTapGestures() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            content(scaleX, scaleY, unit)
            // The bottom close image spans the full width and also calls onDismiss.
            Image(
                painter = painterResource(id = R.drawable.profile_popup_close_bottom),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .noRippleClickable(onClick = onDismiss),
                contentScale = ContentScale.FillWidth,
            )
            Spacer(modifier = Modifier.height(pxY(20f, scaleY)))
        }
    }
}

/**
 * Draws a 36-unit square close icon sized by the width factor alone, with no ripple when tapped.
 */
@Composable
private fun PopupCloseButton(
    scale: Float,
    onClick: () -> Unit,
) {
    Image(
        painter = painterResource(R.drawable.profile_popup_close),
        contentDescription = null,
        modifier = Modifier
            .size(36f.pxX(scale))
            .noRippleClickable(onClick = onClick),
    )
}

/**
 * Draws a green pill button 132 width units wide, whose height comes from 12 units of vertical
 * padding plus one line of text.
 */
@Composable
private fun PopupPrimaryButton(
    text: String,
    @DrawableRes leadingIconRes: Int?,
    scale: Float,
    verticalScale: Float,
    textScale: Float,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, so its alignment and padding lie outside the 132-unit
    // width and the tap area; clip precedes background so the fill is rounded, and the inner
    // padding comes after the click modifier so it stays tappable.
    Box(
        modifier = modifier
            .width(132f.pxX(scale))
            .clip(RoundedCornerShape(45f.pxX(scale)))
            .background(Color(0xFF26B320))
            .noRippleClickable(onClick = onClick)
            .padding(horizontal = 20f.pxX(scale), vertical = 12f.pxY(verticalScale)),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When the icon is null, the Row holds only the text, with no leading gap.
            if (leadingIconRes != null) {
                // The icon is tinted black whatever colours its drawable uses.
                Image(
                    painter = painterResource(leadingIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16f.pxX(scale)),
                    colorFilter = ColorFilter.tint(Color.Black),
                )
                Spacer(modifier = Modifier.width(6f.pxX(scale)))
            }
            // The text is limited to one line, so a label longer than the fixed width is cut off.
            Text(
                text = text,
                color = Color(0xFF161E31),
                maxLines = 1,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 14.sp.scaled(textScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 14.sp.scaled(textScale),
                ),
            )
        }
    }
}

// Shared row and label composables used by the profile popup: a label and value
// row, a mentor row with an optional tappable action, a fixed-width label, and
// the text style for popup values.
@Composable
internal fun PopupInfoRow(
    label: String,
    value: String,
    widthScale: Float,
    textScale: Float,
    labelWidthDp: Float = 54f,
    gapDp: Float = 18f
) {
    // The value takes the remaining width through weight and is ellipsized on one line, and gapDp
    // sets the space after the label.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PopupLabelText(
            text = label,
            widthScale = widthScale,
            textScale = textScale,
            widthDp = labelWidthDp
        )
        Text(
            text = value,
            color = Color.White,
            style = popupValueTextStyle(textScale),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = pxX(gapDp, widthScale))
                .weight(1f)
        )
    }
}

/**
 * Lays out like PopupInfoRow with the default 54-unit label and an 18-unit gap, plus an optional
 * green action text at the end.
 */
@Composable
private fun MentorInfoRow(
    label: String,
    value: String,
    copyText: String?,
    widthScale: Float,
    textScale: Float,
    onCopyClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PopupLabelText(text = label, widthScale = widthScale, textScale = textScale)
        Text(
            text = value,
            color = Color.White,
            style = popupValueTextStyle(textScale),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            modifier = Modifier
                .padding(start = pxX(18f, widthScale))
                .weight(1f)
        )
        // The action appears only when both the text and the handler are present; the mentor ID
        // row passes neither.
        if (copyText != null && onCopyClick != null) {
            Text(
                text = copyText,
                color = Color(0xFF26B320),
                style = TextStyle(
                    fontSize = scaled(12.sp, textScale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = scaled(12.sp, textScale)
                ),
                modifier = Modifier.noRippleClickable(onClick = onCopyClick)
            )
        }
    }
}

/**
 * The label has a fixed scaled width, so values in rows that share the same widthDp start at the
 * same x position.
 */
@Composable
internal fun PopupLabelText(
    text: String,
    widthScale: Float,
    textScale: Float,
    widthDp: Float = 54f
) {
    Text(
        text = text,
        color = Color(0xFF7E838F),
        style = TextStyle(
            fontSize = scaled(14.sp, textScale),
            fontWeight = FontWeight.Medium,
            lineHeight = scaled(14.sp, textScale)
        ),
        modifier = Modifier.width(pxX(widthDp, widthScale))
    )
}

/**
 * A plain function rather than a composable, it builds a new 15 sp TextStyle scaled by textScale
 * on each call.
 */
internal fun popupValueTextStyle(textScale: Float): TextStyle = TextStyle(
    fontSize = scaled(15.sp, textScale),
    fontWeight = FontWeight.Medium,
    lineHeight = scaled(15.sp, textScale)
)

/**
 * Places a circular icon slot above a grey caption, with the whole column clickable and at least
 * 68 height units tall.
 */
@Composable
private fun ShareMethodItem(
    text: String,
    content: @Composable () -> Unit,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
    onClick: () -> Unit,
) {
    // The circle size depends on an exact match with the label "微信邀请": that label gets 34 units
    // and any other label gets 40, so editing that string changes the size.
    val iconSize = if (text == "微信邀请") 34f.pxX(scaleX) else 40f.pxX(scaleX)
    Column(
        modifier = Modifier
            .heightIn(min = 68f.pxY(scaleY))
            .noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The circle has a 5% white fill and a 1 dp border at 4% white, and its content is
        // centered.
        Box(
            modifier = Modifier
                .size(iconSize)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.05f))
                .border(1.dp, Color.White.copy(alpha = 0.04f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
        Text(
            text = text,
            modifier = Modifier.padding(top = 8f.pxY(scaleY)),
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 12.sp.scaled(fontScale),
                lineHeight = 12.sp.scaled(fontScale),
            ),
            textAlign = TextAlign.Center,
        )
    }
}


/**
 * Draws a 20-unit rounded square with a blue gradient and four small dark squares, built in code
 * rather than from an image.
 */
@Composable
private fun FaceToFaceIcon(scaleX: Float) {
    // A column or row index of 0 sits at 4 units and an index of 1 at 11; each square is 3.5
    // units, which leaves a 3.5-unit gap, and both offsets use pxX, so the grid scales by width on
    // both axes.
    Box(
        modifier = Modifier
            .size(20f.pxX(scaleX))
            .clip(RoundedCornerShape(6f.pxX(scaleX)))
            .background(
                Brush.linearGradient(
                    listOf(
                        Color(0xFF5ED4FF),
                        Color(0xFF2FC6FF),
                    )
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // 2x2 grid of small squares
        repeat(2) { row ->
            repeat(2) { column ->
                Box(
                    modifier = Modifier
                        .offset(
                            x = (4f + column * 7f).pxX(scaleX),
                            y = (4f + row * 7f).pxX(scaleX),
                        )
                        .size(3.5f.pxX(scaleX))
                        .clip(RoundedCornerShape(1f.pxX(scaleX)))
                        .background(Color(0xFF0F1116)),
                )
            }
        }
    }
}
