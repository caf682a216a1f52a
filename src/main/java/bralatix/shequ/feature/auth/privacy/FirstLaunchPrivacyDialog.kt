package bralatix.shequ.feature.auth.privacy

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors

/**
 * Two-page consent dialog. Both pages call the same onAgree, and onDisagree fires only from the
 * second page. The page flag uses remember, not rememberSaveable, so if the host is recreated the
 * dialog starts again on the first page.
 */
@Composable
fun FirstLaunchPrivacyDialog(
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    onOpenUserPolicy: () -> Unit,
    onOpenPrivacyPolicy: () -> Unit
) {
    // Switches to the reminder page after the first "disagree"
    val isSecondPage = remember { mutableStateOf(false) }
    // The empty onDismissRequest, together with back-press and outside-tap dismissal turned off,
    // means the dialog never closes itself. It stays on screen until the caller stops composing
    // it, normally from onAgree or onDisagree.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        // The height follows the page: 392.dp for the full notice and 252.dp for the shorter
        // reminder. The column below does not scroll, so longer text on either page can be cut off
        // by the clip unless these heights change with it.
        Box(
            modifier = Modifier
                .width(312.dp)
                .height(if (isSecondPage.value) 252.dp else 392.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0xFF0F1116))
                .border(1.dp, Color.White.copy(alpha = 0.1f), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // This is drawn first so the text column paints on top of it. FillBounds stretches the
            // card artwork to the box at either height without keeping its aspect ratio. A null
            // contentDescription makes accessibility services skip it.
            Image(
                painter = painterResource(
                    if (isSecondPage.value) R.drawable.home_benefits_secondary_card else R.drawable.home_benefits_privacy_policy_card
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            if (!isSecondPage.value) {
                Column(
                    modifier = Modifier.padding(horizontal = 21.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "欢迎使用欢乐社区",
                        color = Color.White,
                        style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
                    )
                    val prefixText = "我们非常重视您的个人信息和隐私保护。在您使用欢乐社区服务之前，请仔细阅读"
                    val annotated = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append(prefixText)
                        }
                        // The push/pop pair wraps only the bracketed title, so only the title is
                        // tappable. The tag "link" and the items "user_policy" and
                        // "privacy_policy" must match the lookup in onClick below, or the link
                        // silently does nothing.
                        pushStringAnnotation(tag = "link", annotation = "user_policy")
                        withStyle(SpanStyle(color = HappyCommunityColors.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)) {
                            append("《用户协议》")
                        }
                        // Without this pop, the annotation would extend over all the text that
                        // follows, and tapping it would also open the user policy.
                        pop()
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append("和")
                        }
                        pushStringAnnotation(tag = "link", annotation = "privacy_policy")
                        withStyle(SpanStyle(color = HappyCommunityColors.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)) {
                            append("《隐私政策》")
                        }
                        pop()
                        // The trailing "\n\n" leaves a blank line before the grey note.
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append("。我们将按照您同意的条款使用您的个人信息，以便为您提供服务。\n\n")
                        }
                        withStyle(SpanStyle(color = Color(0xFF7E838F), fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append("如您同意此政策，请点击\"同意\"并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。")
                        }
                    }
                    // This style sets only alignment and line height. Colour, size and weight come
                    // from the spans in the annotated string.
                    ClickableText(
                        text = annotated,
                        modifier = Modifier.padding(top = 16.dp),
                        style = TextStyle(textAlign = TextAlign.Left, lineHeight = 22.sp),
                        onClick = { offset ->
                            annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let {
                                // A tap outside any link finds no annotation, so firstOrNull gives
                                // null and nothing happens. An item that matches neither branch
                                // also has no effect.
                                when (it.item) {
                                    "user_policy" -> onOpenUserPolicy()
                                    "privacy_policy" -> onOpenPrivacyPolicy()
                                }
                            }
                        }
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .width(180.dp)
                            .height(46.dp)
                            .clip(RoundedCornerShape(40.dp))
                            .background(HappyCommunityColors.primary)
                            .clickable { onAgree() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "同意并继续",
                            color = Color(0xFF161E31),
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)
                        )
                    }
                    // This does not call onDisagree. The first refusal only switches to the
                    // reminder page, where "不同意并退出" is the only way out.
                    Text(
                        text = "不同意",
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .clickable { isSecondPage.value = true },
                        color = Color(0xFF7E838F),
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
                    )
                }
            } else {
                Column(
                    modifier = Modifier.padding(horizontal = 21.dp, vertical = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "温馨提示",
                        color = Color.White,
                        style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)
                    )
                    // This uses the same tag and item values as the first page, so the identical
                    // lookup below handles both pages.
                    val prefixText = "若您不同意"
                    val annotated = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append(prefixText)
                        }
                        pushStringAnnotation(tag = "link", annotation = "user_policy")
                        withStyle(SpanStyle(color = HappyCommunityColors.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)) {
                            append("《用户协议》")
                        }
                        pop()
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append("和")
                        }
                        pushStringAnnotation(tag = "link", annotation = "privacy_policy")
                        withStyle(SpanStyle(color = HappyCommunityColors.primary, fontSize = 14.sp, fontWeight = FontWeight.Medium, textDecoration = TextDecoration.Underline)) {
                            append("《隐私政策》")
                        }
                        pop()
                        withStyle(SpanStyle(color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
                            append("中的相关内容，您可以进入浏览模式，仅体验少数基础功能。")
                        }
                    }
                    ClickableText(
                        text = annotated,
                        modifier = Modifier.padding(top = 16.dp),
                        style = TextStyle(textAlign = TextAlign.Left, lineHeight = 22.sp),
                        onClick = { offset ->
                            annotated.getStringAnnotations("link", offset, offset).firstOrNull()?.let {
                                when (it.item) {
                                    "user_policy" -> onOpenUserPolicy()
                                    "privacy_policy" -> onOpenPrivacyPolicy()
                                }
                            }
                        }
                    )
                    Box(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .width(180.dp)
                            .height(46.dp)
                            .clip(RoundedCornerShape(40.dp))
                            .background(HappyCommunityColors.primary)
                            .clickable { onAgree() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "同意并继续",
                            color = Color(0xFF161E31),
                            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)
                        )
                    }
                    // This is the only place onDisagree is called.
                    Text(
                        text = "不同意并退出",
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .clickable { onDisagree() },
                        color = Color(0xFF7E838F),
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, lineHeight = 22.sp)
                    )
                }
            }
        }
    }
}
