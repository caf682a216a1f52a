/*
 * Shows a full-screen consent dialog over layered background art, sizing every element from a
 * 375x812 design frame. BenefitsPrimaryRoute collects the view model's uiState and passes it to
 * BenefitsPrimaryScreen, which draws nothing until content is present. The dimmed backdrop, the
 * confirm button and the dismiss text each call onDismiss. The two underlined spans in the terms
 * paragraph carry string annotations tagged "link", and the click handler reads these to pick
 * onServiceClick or onPrivacyClick.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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

import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsPrimaryContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

import kotlin.math.min

/**
 * Holds no state of its own and recomposes the screen whenever the collected uiState changes; the
 * two link callbacks default to no-ops.
 */
@Composable
fun BenefitsPrimaryRoute(
    viewModel: BenefitsPrimaryViewModel,
    onDismiss: () -> Unit,
    onServiceClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    // Collection is tied to the lifecycle, so state is only gathered while the owner is at least
    // STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    BenefitsPrimaryScreen(
        uiState = uiState,
        onDismiss = onDismiss,
        onServiceClick = onServiceClick,
        onPrivacyClick = onPrivacyClick,
    )
}

@Composable
fun BenefitsPrimaryScreen(
    uiState: BenefitsPrimaryUiState,
    onDismiss: () -> Unit,
    onServiceClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    // A null content returns before any layout, so not even the backdrop or its dismiss tap area
    // is shown.
    val content = uiState.content ?: return
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Scale factors relative to the 375x812 design frame
        val scaleX = maxWidth.value / 375f
        // Example: a 390x844 window gives scaleX 1.04 and scaleY about 1.039.
        val scaleY = maxHeight.value / 812f
        // Text sizes use this single factor (about 1.039 in the example above) so glyphs keep
        // their proportions, while box sizes go through pxX with scaleX and pxY with scaleY.
        val scale = min(scaleX, scaleY)
        // Remembered so the same source survives recomposition; with indication set to null, the
        // backdrop gives no ripple when tapped.
        val dismissInteractionSource = remember { MutableInteractionSource() }
        Box(modifier = Modifier.fillMaxSize()) {
            // Children of a Box draw in order, so this background sits lowest and the overlay
            // below paints over it.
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
            // A 20% black scrim covering the whole screen; any tap not caught by the card above it
            // dismisses the dialog.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.2f))
                    .clickable(
                        interactionSource = dismissInteractionSource,
                        indication = null,
                        onClick = onDismiss,
                    ),
            )

            // The bottom padding adds 46 design units below the card inside the centred box, which
            // lifts the visible card 23 units above centre at scale 1. The empty tap detector
            // gives the card a pointer handler, so taps on its blank areas stop here instead of
            // reaching the dismissing scrim beneath.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 46f.pxY(scaleY))
                    .width(312f.pxX(scaleX))
                    .height(340f.pxY(scaleY))
                    .pointerInput(Unit) { detectTapGestures() },
            ) {
                // FillBounds stretches the card art to exactly 312x340 scaled units, unlike the
                // cropped full-screen layers.
                Image(
                    painter = painterResource(R.drawable.home_benefits_primary_card),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )
                // The 21-unit padding on each side leaves 270 design units of width for the title,
                // terms text and buttons.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 21f.pxX(scaleX)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                ) {
                    Text(
                        text = content.title,
                        modifier = Modifier.padding(top = 20f.pxY(scaleY)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 18.sp.scaled(scale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 26.sp.scaled(scale),
                        ),
                    )
                    // Segments are appended in reading order: intro, pre-link text, service link,
                    // connector, privacy link, post-link text. Any of them may be empty.
                    val termsText = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = Color.White,
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(content.introductionText)
                            append(content.preLinkText)
                        }
                        // Only the service span is inside this push/pop pair. Without the pop, the
                        // annotation would also cover the following plain text and make it
                        // clickable.
                        pushStringAnnotation(tag = "link", annotation = "service")
                        withStyle(
                            SpanStyle(
                                color = HappyCommunityColors.primary,
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(content.serviceTermsText)
                        }
                        pop()
                        withStyle(
                            SpanStyle(
                                color = Color.White,
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(content.connectorText)
                        }
                        // Same pattern as the service link; the item "privacy" is what the click
                        // handler matches on.
                        pushStringAnnotation(tag = "link", annotation = "privacy")
                        withStyle(
                            SpanStyle(
                                color = HappyCommunityColors.primary,
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ) {
                            append(content.privacyPolicyText)
                        }
                        pop()
                        withStyle(
                            SpanStyle(
                                color = Color.White,
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Normal,
                            ),
                        ) {
                            append(content.postLinkText)
                        }
                    }
                    // The click handler receives a character offset. Querying with start and end
                    // both equal to that offset finds only annotations that cover the tapped
                    // character, so taps on plain text find nothing and do nothing, and any other
                    // annotation item falls through the when without effect.
                    ClickableText(
                        text = termsText,
                        modifier = Modifier.padding(top = 16f.pxY(scaleY)),
                        style = TextStyle(
                            textAlign = TextAlign.Left,
                            lineHeight = 26.sp.scaled(scale),
                        ),
                    ) { offset ->
                        termsText
                            .getStringAnnotations(tag = "link", start = offset, end = offset)
                            .firstOrNull()
                            ?.item
                            ?.let { annotation ->
                                when (annotation) {
                                    "service" -> onServiceClick()
                                    "privacy" -> onPrivacyClick()
                                }
                            }
                    }

                    // Clipping before background and clickable keeps both the fill and the ripple
                    // inside the rounded shape. A 40-unit radius on a 46-unit-high box is larger
                    // than half the height, so the corners are reduced to fit and the ends are
                    // fully rounded.
                    Box(
                        modifier = Modifier
                            .padding(top = 16f.pxY(scaleY))
                            .width(180f.pxX(scaleX))
                            .height(46f.pxY(scaleY))
                            .clip(RoundedCornerShape(40f.pxX(scaleX)))
                            .background(HappyCommunityColors.primary)
                            .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = content.confirmText,
                            color = Color(0xFF161E31),
                            style = TextStyle(
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp.scaled(scale),
                            ),
                        )
                    }

                    // Because the padding comes before clickable, the 8-unit gap above the text is
                    // not part of the touch area.
                    Text(
                        text = content.dismissText,
                        modifier = Modifier
                            .padding(top = 8f.pxY(scaleY))
                            .clickable(onClick = onDismiss),
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 14.sp.scaled(scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp.scaled(scale),
                        ),
                    )
                }
            }
        }
    }
}

/**
 * The preview uses the design frame size, so scaleX, scaleY and scale all equal 1 and dimensions
 * appear exactly as specified.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun BenefitsPrimaryScreenPreview() {
    HappyCommunityTheme {
        // preLinkText is empty here, showing that a segment can be left blank without breaking the
        // annotated layout. The link callbacks keep their no-op defaults.
        BenefitsPrimaryScreen(
            uiState = BenefitsPrimaryUiState(
                content = BenefitsPrimaryContent(
                    title = "温馨提示",
                    introductionText = "感谢你对示例社区小程序的支持与信任，在使用示例社区小程序前，请务必仔细阅读并同意",
                    preLinkText = "",
                    serviceTermsText = "《服务条款》",
                    connectorText = "和",
                    privacyPolicyText = "《隐私政策》",
                    postLinkText = "。",
                    confirmText = "同意并继续",
                    dismissText = "不同意",
                ),
            ),
            onDismiss = {},
        )
    }
}
