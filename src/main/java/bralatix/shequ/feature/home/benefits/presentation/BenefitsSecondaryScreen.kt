/*
 * Shows a full-screen prompt over two background images: a centred card with a title, a sentence
 * containing one tappable link span, a filled button and a plain text action.
 * BenefitsSecondaryRoute collects the view model's state and passes it to BenefitsSecondaryScreen,
 * which draws nothing until content is present. All sizes come from a 375 x 812 design frame
 * through pxX, pxY and scaled, so the card keeps its proportions on any screen. Taps outside the
 * card, on the button and on the bottom text call onDismiss, and only taps inside the link span
 * call onLinkClick.
 */
package bralatix.shequ.feature.home.benefits.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import bralatix.shequ.feature.home.benefits.domain.model.BenefitsSecondaryContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled
import kotlin.math.min

@Composable
fun BenefitsSecondaryRoute(
    viewModel: BenefitsSecondaryViewModel,
    onDismiss: () -> Unit,
    onLinkClick: () -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    BenefitsSecondaryScreen(
        uiState = uiState,
        onDismiss = onDismiss,
        onLinkClick = onLinkClick
    )
}

@Composable
fun BenefitsSecondaryScreen(
    uiState: BenefitsSecondaryUiState,
    onDismiss: () -> Unit,
    onLinkClick: () -> Unit = {}
) {
    // With null content the function returns before any layout, so neither the scrim nor its
    // dismiss handler exists until content arrives.
    val content = uiState.content ?: return

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Scale factors relative to a 375 x 812 design frame
        val scale = maxWidth.value / 375f
        // Widths use scale and heights use scaleY, so the card stretches independently on each
        // axis. For example, a 390 x 844 screen gives scale 1.04 and scaleY about 1.039.
        val scaleY = maxHeight.value / 812f
        // Text follows the tighter axis so it cannot outgrow a card that shrank on one side. For
        // example, 375 x 700 gives scale 1.0 and scaleY about 0.862, so a 14sp font renders near
        // 12sp.
        val responsiveScale = min(scale, scaleY)
        // Remembered so one source survives recompositions; it is paired with a null indication,
        // so outside taps show no ripple.
        val dismissInteractionSource = remember { MutableInteractionSource() }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_benefits_primary_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Drawn after the background, so it sits on top; Crop fills the screen and trims
            // whichever edges overflow.
            Image(
                painter = painterResource(R.drawable.home_benefits_primary_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The scrim sits above both images and below the card, so taps on the card are handled
            // there. Taps that land outside the card reach this dismiss handler.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.20f))
                    .clickable(
                        interactionSource = dismissInteractionSource,
                        indication = null,
                        onClick = onDismiss
                    )
            )

            // The empty tap detector gives the card its own pointer-input node, so taps on its
            // blank areas are taken here instead of reaching the scrim's dismiss handler beneath.
            // The bottom padding lifts the centred card by 28 design units.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 28f.pxY(scaleY))
                    .width(312f.pxX(scale))
                    .height(252f.pxY(scaleY))
                    .pointerInput(Unit) { detectTapGestures() }
            ) {
                // FillBounds stretches the card art on each axis separately, matching the card's
                // separate width and height scaling.
                Image(
                    painter = painterResource(R.drawable.home_benefits_secondary_card),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 21f.pxX(scale)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = content.title,
                        modifier = Modifier.padding(top = 20f.pxY(scaleY)),
                        color = Color.White,
                        style = TextStyle(
                            fontSize = 18.sp.scaled(responsiveScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 26.sp.scaled(responsiveScale)
                        )
                    )
                    // Three spans in order: plain lead-in, underlined link, plain tail. Only the
                    // middle one carries the annotation.
                    val annotatedText = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = 14.sp.scaled(responsiveScale),
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(content.preLinkText)
                        }
                        // Every character appended until the pop below is tagged; the tag "link"
                        // must match the lookup in onLinkTextClick.
                        pushStringAnnotation(tag = "link", annotation = "agreement")
                        withStyle(
                            style = SpanStyle(
                                color = HappyCommunityColors.primary,
                                fontSize = 14.sp.scaled(responsiveScale),
                                fontWeight = FontWeight.Medium,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append(content.highlightedText)
                        }
                        // Closing the annotation here keeps postLinkText from counting as part of
                        // the link.
                        pop()
                        withStyle(
                            style = SpanStyle(
                                color = Color.White,
                                fontSize = 14.sp.scaled(responsiveScale),
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            append(content.postLinkText)
                        }
                    }
                    // The lambda is rebuilt only when the text or callback changes. A query with
                    // start equal to end returns annotations covering the tapped character. With
                    // the preview strings, preLinkText fills offsets 0 to 4 and the 13-character
                    // link fills 5 to 17, so a tap at offset 3 or 20 does nothing.
                    val onLinkTextClick = remember(annotatedText, onLinkClick) {
                        { offset: Int ->
                            if (annotatedText.getStringAnnotations(
                                    tag = "link",
                                    start = offset,
                                    end = offset
                                ).isNotEmpty()
                            ) {
                                onLinkClick()
                            }
                        }
                    }
                    // ClickableText converts the tap position to a character offset before calling
                    // onClick. Font sizes come from the span styles, and this style adds alignment
                    // and line height.
                    ClickableText(
                        text = annotatedText,
                        modifier = Modifier.padding(top = 16f.pxY(scaleY)),
                        style = TextStyle(
                            textAlign = TextAlign.Left,
                            lineHeight = 26.sp.scaled(responsiveScale)
                        ),
                        onClick = onLinkTextClick
                    )
                    // Modifier order matters: the clip comes before background and clickable, so
                    // both the fill and the press ripple follow the rounded shape. A 45-unit
                    // radius exceeds half the 46-unit height, so on the design frame the ends are
                    // fully round.
                    Box(
                        modifier = Modifier
                            .padding(top = 16f.pxY(scaleY))
                            .width(180f.pxX(scale))
                            .height(46f.pxY(scaleY))
                            .clip(RoundedCornerShape(45f.pxX(scale)))
                            .background(HappyCommunityColors.primary)
                            .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = content.confirmText,
                            color = Color(0xFF161E31),
                            style = TextStyle(
                                fontSize = 14.sp.scaled(responsiveScale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp.scaled(responsiveScale)
                            )
                        )
                    }

                    // The padding comes before clickable, so only the text itself is tappable, not
                    // the 8-unit gap above it.
                    Text(
                        text = content.dismissText,
                        modifier = Modifier
                            .padding(top = 8f.pxY(scaleY))
                            .clickable(onClick = onDismiss),
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 14.sp.scaled(responsiveScale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp.scaled(responsiveScale)
                        )
                    )
                }
            }
        }
    }
}

/**
 * Sample strings used only by the preview below; the link span's offsets in the click example
 * follow from these lengths.
 */
private val BENEFITS_SECONDARY_CONTENT = BenefitsSecondaryContent(
    title = "温馨提示",
    preLinkText = "若您不同意",
    highlightedText = "《服务条款》和《隐私政策》",
    postLinkText = "中的相关内容，您可以进入浏览模式，仅体验少数基础功能。",
    confirmText = "同意并继续",
    dismissText = "不同意并退出",
)

@Preview(showBackground = true)
@Composable
private fun BenefitsSecondaryScreenPreview() {
    // Wrapped in the app theme so HappyCommunityColors and text defaults match the running app.
    HappyCommunityTheme {
        BenefitsSecondaryScreen(
            uiState = BenefitsSecondaryUiState(content = BENEFITS_SECONDARY_CONTENT),
            onDismiss = { },
            onLinkClick = { }
        )
    }
}
