/*
 * Shows a modal consent card over the benefits backdrop, with a title, a policy sentence carrying
 * two tappable links, a confirm button and a decline text. The route collects the view model's
 * state and passes it to the screen, which draws nothing until content is present. All sizes come
 * from a 375 x 812 design frame through the pxX, pxY and scaled helpers, which get the horizontal
 * factor, the vertical factor or the smaller of the two. The scrim, the confirm button and the
 * decline text all call the same onDismiss, while the two links call their own callbacks.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlin.math.min

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrivacyPolicyContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

/**
 * Binds the view model to the stateless screen so the screen can be previewed and driven with
 * plain state.
 */
@Composable
fun BenefitsPrivacyPolicyRoute(
    viewModel: BenefitsPrivacyPolicyViewModel,
    onDismiss: () -> Unit,
    onPrivacyPolicyClick: () -> Unit = {},
    onMembershipClick: () -> Unit = {},
) {
    // The lifecycle-aware collection stops reading the flow while the host is below STARTED, and
    // it recomposes on each new state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The arguments are passed by position, so they must stay in the screen's parameter order:
    // state, dismiss, privacy link, membership link.
    BenefitsPrivacyPolicyScreen(uiState, onDismiss, onPrivacyPolicyClick, onMembershipClick)
}

@Composable
fun BenefitsPrivacyPolicyScreen(
    uiState: BenefitsPrivacyPolicyUiState,
    onDismiss: () -> Unit,
    onPrivacyPolicyClick: () -> Unit = {},
    onMembershipClick: () -> Unit = {},
) {
    // While content is null, which includes loading, the screen returns before composing anything,
    // so there is no scrim and no way to dismiss from here.
    val content = uiState.content ?: return
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Scale factors relative to a 375 x 812 design frame
        val sx = maxWidth.value / 375f
        // On a 390 x 844 dp screen, sx = 1.04 and sy ≈ 1.039.
        val sy = maxHeight.value / 812f
        // Text uses the smaller factor so that glyphs grow no faster than the tighter dimension;
        // in the 390 x 844 example, s ≈ 1.039.
        val s = min(sx, sy)
        // The source is remembered so the scrim keeps the same interaction source across
        // recompositions.
        val modalInteractionSource = remember { MutableInteractionSource() }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_benefits_primary_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.home_benefits_primary_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // The full-screen dim layer dismisses on a tap outside the card. With indication set
            // to null, the tap shows no ripple.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.20f))
                    .clickable(
                        interactionSource = modalInteractionSource,
                        indication = null,
                        onClick = onDismiss,
                    ),
            )
            // The card is drawn above the scrim. Its empty detectTapGestures gives it pointer
            // input, so taps inside the card are handled by the card and do not fall through to
            // the scrim's dismiss. The bottom padding lifts the centred card 44 design units
            // upward.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = pxY(44f, sy))
                    .width(pxX(312f, sx))
                    .height(pxY(392f, sy))
                    .clip(RoundedCornerShape(pxX(20f, sx)))
                    .background(color = Color(0xFF0F1116))
                    .pointerInput(Unit) { detectTapGestures() }
                    .border(
                        width = pxX(1f, sx),
                        color = Color.White.copy(alpha = 0.10f),
                        shape = RoundedCornerShape(pxX(20f, sx)),
                    ),
            ) {
                // FillBounds stretches the decorative image to the card's exact size, even if the
                // aspect ratio changes.
                Image(
                    painter = painterResource(R.drawable.home_benefits_privacy_policy_card),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = pxX(21f, sx)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = content.title,
                        modifier = Modifier.padding(top = pxY(20f, sy)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = scaled(18.sp, s),
                            fontWeight = FontWeight.Bold,
                            lineHeight = scaled(26.sp, s),
                        ),
                    )
                    // The sentence is built from six content pieces in a fixed order. The two link
                    // pieces are wrapped in string annotations, which the tap handler reads back.
                    val policyText = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) { append(content.preLinkText) }
                        // The tag "link" and the values "privacy" and "membership" must match the
                        // strings used by handleClick. If either side changes alone, that link
                        // stops working.
                        pushStringAnnotation(tag = "link", annotation = "privacy")
                        withStyle(
                            style = SpanStyle(
                                color = HappyCommunityColors.primary,
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) { append(content.privacyPolicyText) }
                        // Popping closes the annotation range. Without it, the connector and every
                        // later span would also report as the privacy link.
                        pop()
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) { append(content.connectorText) }
                        pushStringAnnotation(tag = "link", annotation = "membership")
                        withStyle(
                            style = SpanStyle(
                                color = HappyCommunityColors.primary,
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) { append(content.membershipText) }
                        pop()
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) { append(content.middleText) }
                        // The closing note uses the same grey as the decline text, and no
                        // annotation covers it, so tapping it does nothing.
                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFF7E838F),
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) { append(content.postLinkText) }
                    }
                    // Dispatches a tap to the link annotated at the tapped offset
                    val handleClick = remember(policyText, onPrivacyPolicyClick, onMembershipClick) {
                        { offset: Int ->
                            val annotation = policyText.getStringAnnotations("link", offset, offset).firstOrNull()?.item
                            // Taps on plain text give a null annotation, which matches no branch
                            // and is ignored. For example, with the preview strings, preLinkText
                            // takes offsets 0–10 and 《隐私政策》 takes 11–16, so offset 13 calls
                            // onPrivacyPolicyClick. Offset 17 falls on 和 and does nothing.
                            when (annotation) {
                                "privacy" -> onPrivacyPolicyClick()
                                "membership" -> onMembershipClick()
                            }
                        }
                    }
                    // ClickableText reports the character offset under the tap, and handleClick
                    // turns that offset into a link action. Sizes and colours come from the spans,
                    // so this style adds only alignment and line height.
                    ClickableText(
                        text = policyText,
                        modifier = Modifier.padding(top = pxY(16f, sy)),
                        style = TextStyle(
                            textAlign = TextAlign.Left,
                            lineHeight = scaled(26.sp, s),
                        ),
                        onClick = handleClick,
                    )
                    // The confirm button calls onDismiss, the same callback as the scrim and the
                    // decline text, so the screen itself passes on no separate confirm signal.
                    Box(
                        modifier = Modifier
                            .padding(top = pxY(16f, sy))
                            .width(pxX(180f, sx))
                            .height(pxY(46f, sy))
                            .clip(RoundedCornerShape(pxX(40f, sx)))
                            .background(HappyCommunityColors.primary)
                            .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center,
                    ) {
                        // This dark label colour is chosen to read against the primary-coloured
                        // button fill.
                        Text(
                            text = content.confirmText,
                            color = Color(0xFF161E31),
                            style = TextStyle(
                                fontSize = scaled(14.sp, s),
                                fontWeight = FontWeight.Bold,
                                lineHeight = scaled(22.sp, s),
                            ),
                        )
                    }
                    // Padding comes before clickable, so the 8-unit gap above the text is not part
                    // of the tap area.
                    Text(
                        text = content.dismissText,
                        modifier = Modifier
                            .padding(top = pxY(8f, sy))
                            .clickable(onClick = onDismiss),
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = scaled(14.sp, s),
                            fontWeight = FontWeight.Medium,
                            lineHeight = scaled(22.sp, s),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Renders the card with sample Chinese consent strings and isLoading set to false. Only onDismiss
 * is supplied, so the link callbacks use their empty defaults.
 */
@Preview
@Composable
private fun BenefitsPrivacyPolicyScreenPreview() {
    // The theme wrapper supplies the app theme, which the preview would otherwise lack.
    HappyCommunityTheme {
        BenefitsPrivacyPolicyScreen(
            uiState = BenefitsPrivacyPolicyUiState(
                content = BenefitsPrivacyPolicyContent(
                    title = "登录单独同意",
                    preLinkText = "我理解并同意正在下载的",
                    privacyPolicyText = "《隐私政策》",
                    connectorText = "和",
                    membershipText = "《服务与会员政策》",
                    middleText = "，不再弹窗提示。",
                    postLinkText = "您可以随时在“我的-安全设置”重新开启。",
                    confirmText = "知道了",
                    dismissText = "暂不注册/登录",
                ),
                isLoading = false,
            ),
            onDismiss = {},
        )
    }
}
