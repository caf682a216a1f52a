/*
 * Shows a timed onboarding splash screen. OnboardingRoute collects the view model's state,
 * respecting the lifecycle, and hands it to OnboardingScreen. OnboardingScreen picks the current
 * page and places a brand row at the bottom and a two-line title near the top, over a clickable
 * background. Every size and offset is written in design-frame units and converted with pxX, pxY
 * and scaled against the space available. A tap and a one-second timer each call onContinue on
 * their own.
 */
package bralatix.shequ.feature.onboarding.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.onboarding.domain.model.OnboardingPage
import kotlin.math.min
import kotlinx.coroutines.delay

@Composable
fun OnboardingRoute(viewModel: OnboardingViewModel, onContinue: () -> Unit) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    OnboardingScreen(uiState, onContinue)
}

@Composable
fun OnboardingScreen(uiState: OnboardingUiState, onContinue: () -> Unit) {
    // getOrNull yields null when pages is empty or currentPage is out of range. Both sections then
    // show empty text through orEmpty.
    val page = uiState.pages.getOrNull(uiState.currentPage)
    // Keyed on Unit, the timer starts once when the screen enters composition and is not restarted
    // by later state changes. It is cancelled if the screen leaves composition first.
    LaunchedEffect(Unit) {
        delay(1_000)
        onContinue()
    }

    BoxWithConstraints(modifier = Modifier.fillMaxSize().background(HappyCommunityColors.background)) {
        // Scale factors relative to a 375x812 design frame.
        val widthScale = maxWidth.value / 375f
        val heightScale = maxHeight.value / 812f
        // The smaller factor keeps text within both axes. On a 360x640 screen, widthScale is 0.96
        // and heightScale is about 0.788, so fontScale is 0.788 and the 28sp titles render at
        // about 22sp.
        val fontScale = min(widthScale, heightScale)

        // The whole background is the tap target, so a tap anywhere skips the wait. glowSize
        // scales with width only.
        HappyCommunityBackground(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onContinue),
            offsetX = pxX(-57f, widthScale),
            offsetY = pxY(-69f, heightScale),
            glowSize = pxX(192f, widthScale),
        ) {
            // Anchored to the bottom centre and lifted by 28 design units, which is exactly 28dp
            // on an 812dp-tall screen.
            BrandSection(
                page = page,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = pxY(-28f, heightScale)),
                scaleX = widthScale,
                scaleY = heightScale,
                fontScale = fontScale,
            )
            // Measured from the top edge, so 327 units becomes about 258dp on a 640dp-tall screen.
            TitleSection(
                page = page,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxY(327f, heightScale)),
                scaleX = widthScale,
                scaleY = heightScale,
                fontScale = fontScale,
            )
        }
    }
}

@Composable
private fun BrandSection(
    page: OnboardingPage?,
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The logo is decorative, so the null description keeps it out of accessibility output.
        // Width and height scale separately, so its aspect ratio follows the screen's.
        Image(
            painter = painterResource(R.drawable.onboarding_logo),
            contentDescription = null,
            modifier = Modifier.size(pxX(24.5f, scaleX), pxY(25f, scaleY)),
        )
        Spacer(Modifier.width(pxX(12f, scaleX)))
        Text(
            page?.brandName.orEmpty(),
            style = MaterialTheme.typography.headlineLarge.copy(
                fontSize = 20.sp.scaled(fontScale),
                fontWeight = FontWeight.Black,
                lineHeight = 48.sp.scaled(fontScale),
            ),
            color = HappyCommunityColors.textPrimary,
        )
    }
}

@Composable
private fun TitleSection(
    page: OnboardingPage?,
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    fontScale: Float,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title is forced to one unwrapped line and clipped. A long title is cut off instead
        // of wrapping, which keeps the gap to the second line fixed.
        Text(
            page?.titleLine1.orEmpty(),
            color = HappyCommunityColors.textPrimary,
            style = MaterialTheme.typography.displayMedium.copy(fontSize = 28.sp.scaled(fontScale), lineHeight = 28.sp.scaled(fontScale)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Clip,
            softWrap = false,
        )
        Spacer(Modifier.height(pxY(11.5f, scaleY)))
        // Same style as the first line, coloured with the primary colour instead.
        Text(
            page?.titleLine2.orEmpty(),
            color = HappyCommunityColors.primary,
            style = MaterialTheme.typography.displayMedium.copy(fontSize = 28.sp.scaled(fontScale), lineHeight = 28.sp.scaled(fontScale)),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Clip,
            softWrap = false,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun OnboardingScreenPreview() { HappyCommunityTheme { OnboardingScreen(OnboardingUiState(pages = OnboardingPreparationRules.pages()), {}) } }

/**
 * Converts a design-frame value to dp, for example pxX(12f, 0.96f) gives 11.52dp.
 */
private fun pxX(value: Float, scaleX: Float): Dp = (value * scaleX).dp

private fun pxY(value: Float, scaleY: Float): Dp = (value * scaleY).dp

/**
 * Plain multiplication, so 20.sp scaled by 0.788 gives about 15.8sp.
 */
private fun TextUnit.scaled(scale: Float): TextUnit = this * scale
