/*
 * Shows a full-screen add-to-favorites dialog in Compose. The route collects the view model's UI
 * state and hands it to the stateless screen, which draws nothing until content is present. The
 * screen scales a fixed reference layout to the space it is given. It stacks a background, an
 * overlay and a dimming scrim, then centers a card holding a title, a highlighted count line and
 * two actions. Tapping the scrim, the confirm button or the dismiss text all call the same
 * onDismiss callback.
 */
package bralatix.shequ.feature.home.favorite.presentation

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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.favorite.domain.model.AddToFavoritesContent
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
fun AddToFavoritesRoute(
    viewModel: AddToFavoritesViewModel,
    onDismiss: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so a backgrounded screen keeps its
    // last value instead of processing updates.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    AddToFavoritesScreen(
        uiState = uiState,
        onDismiss = onDismiss,
    )
}

@Composable
fun AddToFavoritesScreen(
    uiState: AddToFavoritesUiState,
    onDismiss: () -> Unit,
) {
    // With null content the function returns before any layout, so not even the scrim is composed.
    val content = uiState.content ?: return

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Layout is designed against a 375x812 reference screen
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // The smaller factor drives font sizes so text never outgrows either axis. For example,
        // 390x844 gives scaleX 1.04 and scaleY about 1.0394, so scale is 1.0394. Widths use scaleX
        // and heights use scaleY, so boxes stretch per axis while text scales uniformly.
        val scale = minOf(scaleX, scaleY)
        // Remembered so the same source survives recomposition. It is paired with a null
        // indication so tapping the scrim shows no ripple.
        val overlayInteractionSource = remember { MutableInteractionSource() }

        // Children are drawn in order, so each later child sits on top of the earlier ones.
        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(R.drawable.home_favorite_dialog_background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            Image(
                painter = painterResource(R.drawable.home_favorite_dialog_overlay),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // This is the tap-outside-to-dismiss layer. It covers the whole screen beneath the
            // card.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.25f))
                    .clickable(
                        interactionSource = overlayInteractionSource,
                        indication = null,
                        onClick = onDismiss,
                    ),
            )

            // Padding comes before width and height, so it adds 26 scaled units below the 226-unit
            // card. Centering that 252-unit block lifts the card 13 scaled units above the screen
            // center. detectTapGestures with no callbacks makes the card a hit target. Without it,
            // a tap on blank card area would fall through to the scrim below and dismiss the
            // dialog.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(bottom = 26f.pxY(scaleY))
                    .width(312f.pxX(scaleX))
                    .height(226f.pxY(scaleY))
                    .pointerInput(Unit) { detectTapGestures() },
            ) {
                // FillBounds ignores the image's aspect ratio, so the art follows the per-axis
                // card size.
                Image(
                    painter = painterResource(R.drawable.home_favorite_dialog_card),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                )

                // The 21-unit side padding leaves 270 reference units of width for the text.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 21f.pxX(scaleX)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = content.title,
                        modifier = Modifier.padding(top = 20f.pxY(scaleY)),
                        style = TextStyle(
                            fontSize = 18.sp.scaled(scale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 26.sp.scaled(scale),
                        ),
                        color = Color.White,
                    )

                    // Both spans sit in one Text, so the count and the description wrap together
                    // as one centered paragraph. The TextStyle supplies alignment and line height,
                    // and each span supplies its own color and weight.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = HappyCommunityColors.primary,
                                    fontSize = 14.sp.scaled(scale),
                                    fontWeight = FontWeight.Medium,
                                ),
                            ) {
                                append(content.highlightedCountText)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = Color.White,
                                    fontSize = 14.sp.scaled(scale),
                                    fontWeight = FontWeight.Normal,
                                ),
                            ) {
                                append(content.descriptionText)
                            }
                        },
                        modifier = Modifier.padding(top = 16f.pxY(scaleY)),
                        style = TextStyle(
                            textAlign = TextAlign.Center,
                            lineHeight = 26.sp.scaled(scale),
                        ),
                    )

                    // Clip comes before background and clickable, so the fill and the ripple
                    // follow the rounded shape. The 45-unit radius is more than half the 46-unit
                    // height, so the ends come out fully round.
                    Box(
                        modifier = Modifier
                            .padding(top = 16f.pxY(scaleY))
                            .width(180f.pxX(scaleX))
                            .height(46f.pxY(scaleY))
                            .clip(RoundedCornerShape(45f.pxX(scaleX)))
                            .background(HappyCommunityColors.primary)
                            .clickable(onClick = onDismiss),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = content.confirmText,
                            style = TextStyle(
                                fontSize = 14.sp.scaled(scale),
                                fontWeight = FontWeight.Bold,
                                lineHeight = 22.sp.scaled(scale),
                            ),
                            color = Color(0xFF161E31),
                        )
                    }

                    // Clickable is applied after the padding, so the 8-unit gap above the text
                    // does not respond to taps.
                    Text(
                        text = content.dismissText,
                        modifier = Modifier
                            .padding(top = 8f.pxY(scaleY))
                            .clickable(onClick = onDismiss),
                        style = TextStyle(
                            fontSize = 14.sp.scaled(scale),
                            fontWeight = FontWeight.Medium,
                            lineHeight = 22.sp.scaled(scale),
                        ),
                        color = Color(0xFF7E838F),
                    )
                }
            }
        }
    }
}

/**
 * The preview matches the reference size, so every scale factor is 1 and sizes read exactly as
 * written.
 */
@Preview(showBackground = true, widthDp = 375, heightDp = 812)
@Composable
private fun AddToFavoritesScreenPreview() {
    HappyCommunityTheme {
        // The default state decides what renders here. If its content is null, the preview is
        // blank.
        AddToFavoritesScreen(uiState = AddToFavoritesUiState(), onDismiss = {})
    }
}
