/*
 * Renders a one-time code entry screen with four digit cells and a resend link, and sends the
 * entered code to a view model. The route collects the view model's state and turns each edit into
 * one DigitChanged intent per cell. It also calls onLoginSuccess when the state's isLoginCompleted
 * flag turns true. The screen keeps an invisible text field focused to take keyboard input, and
 * draws the visible cells from uiState.digits. Every position and font size is scaled from a 375
 * by 812 design, and resend can only be tapped once the countdown reads zero.
 */
package bralatix.shequ.feature.auth.otp.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.auth.otp.domain.model.OtpVerificationContent

/**
 * Links the view model to the stateless screen, so the screen itself never touches the view model.
 */
@Composable
fun OtpVerificationRoute(
    viewModel: OtpVerificationViewModel,
    onNavigateBack: () -> Unit,
    onLoginSuccess: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on the flag, so the effect restarts only when the flag changes; a true value that
    // stays true across recompositions does not call onLoginSuccess again.
    LaunchedEffect(uiState.isLoginCompleted) {
        if (uiState.isLoginCompleted) {
            onLoginSuccess()
        }
    }
    // Each edit sends exactly four intents when the code has at most four characters. For example,
    // code "12" sends (0,"1"), (1,"2"), (2,""), (3,""). A longer code sends only its first four
    // characters, and the clearing loop then does nothing.
    OtpVerificationScreen(
        uiState = uiState,
        onNavigateBack = onNavigateBack,
        onResend = { viewModel.onIntent(OtpVerificationIntent.Resend) },
        onCodeChanged = { code ->
            code.take(4).forEachIndexed { index, char ->
                viewModel.onIntent(OtpVerificationIntent.DigitChanged(index, char.toString()))
            }
            // Clear the cells beyond the entered code
            for (index in code.length until 4) {
                viewModel.onIntent(OtpVerificationIntent.DigitChanged(index, ""))
            }
        }
    )
}

@Composable
fun OtpVerificationScreen(
    uiState: OtpVerificationUiState,
    onNavigateBack: () -> Unit,
    onResend: () -> Unit,
    onCodeChanged: (String) -> Unit
) {
    // Nothing is drawn until the state carries content.
    val content = uiState.content ?: return
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val colors = HappyCommunityColors
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        // maxWidth and maxHeight are Dp values, so these hold dp counts, not physical pixels.
        val screenWidthPx = maxWidth.value
        val screenHeightPx = maxHeight.value
        // Layout is designed for a 375 x 812 reference screen
        val scaleX = screenWidthPx / 375f
        val scaleY = screenHeightPx / 812f
        // The smaller factor keeps text inside both axes. On a 411 by 891 dp screen, scaleX is
        // about 1.096 and scaleY about 1.097, so text scales by 1.096.
        val textScale = minOf(scaleX, scaleY)
        // Empty cells add nothing, so digits "1","","","" join to "1". The length equals the
        // filled count only while the filled cells form a prefix.
        val currentCode = uiState.digits.joinToString("")

        // Converts design units to dp on each axis. At scaleX 1.096, pxX(36f) gives about 39.5 dp.
        fun pxX(value: Float) = (value * scaleX).dp
        fun pxY(value: Float) = (value * scaleY).dp

        // Runs once when the box enters composition, focusing the hidden field so the keyboard
        // opens at once. If no keyboard controller is present, show is skipped.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }

        // Places the shared background with its glow turned off, using offsets scaled like the
        // rest of the layout.
        HappyCommunityBackground(
            modifier = Modifier.fillMaxSize(),
            glow = false,
            offsetX = pxX(-57f),
            offsetY = pxY(-69f),
            glowSize = pxX(192f)
        ) {
            Text(
                text = content.title,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(36f), y = pxY(106.5f)),
                color = colors.textPrimary,
                style = TextStyle(fontSize = 34.sp.scale(textScale), lineHeight = 34.sp.scale(textScale), fontWeight = FontWeight.Bold)
            )

            // The hidden field and the cells share this anchor. onValueChange keeps digits only
            // and caps the result at four, so pasting "12a345" reports "1234".
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(36f), y = pxY(186.5f)),
                contentAlignment = Alignment.TopStart
            ) {
                // Invisible field that receives the keyboard input shown in the cells
                BasicTextField(
                    value = currentCode,
                    onValueChange = { raw ->
                        onCodeChanged(raw.filter(Char::isDigit).take(4))
                    },
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .size(1.dp)
                        .alpha(0f),
                    textStyle = TextStyle(color = Color.Transparent),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    cursorBrush = SolidColor(Color.Transparent)
                )
                // Tapping any cell focuses the hidden field again and reopens the keyboard, for
                // example after the user has dismissed it.
                Row(
                    modifier = Modifier.clickable {
                        focusRequester.requestFocus()
                        keyboardController?.show()
                    },
                    horizontalArrangement = Arrangement.spacedBy(pxX(14.5f)),
                    verticalAlignment = Alignment.Top
                ) {
                    // The active index is the code length capped at 3. An empty code marks cell 0
                    // and "12" marks cell 2. "1234" marks cell 3, but that cell is filled, so it
                    // is not highlighted.
                    uiState.digits.forEachIndexed { index, digit ->
                        OtpDigitCell(
                            digit = digit,
                            isActive = index == minOf(currentCode.length, 3),
                            isFilled = digit.isNotEmpty(),
                            scaleX = scaleX,
                            scaleY = scaleY,
                            textScale = textScale
                        )
                    }
                }
            }

            // Holds the sent-to line and the resend line, positioned below the cells in design
            // units.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(36f), y = pxY(284f)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = content.sentToSuffix,
                    color = colors.textPrimary,
                    style = TextStyle(fontSize = 18.sp.scale(textScale), lineHeight = 18.sp.scale(textScale), fontWeight = FontWeight.SemiBold)
                )
                Text(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = Color(0xFF818898))) { append(content.notReceivedText) }
                        // At zero, the resend text turns green and the click is enabled. Otherwise
                        // the remaining seconds show in grey, for example "54s", and clicks are
                        // ignored.
                        if (uiState.resendCountdownSeconds == 0) {
                            withStyle(SpanStyle(color = Color(0xFF0CA900), fontWeight = FontWeight.SemiBold)) {
                                append(content.resendText)
                            }
                        } else {
                            withStyle(SpanStyle(color = Color(0xFF818898))) {
                                append("${uiState.resendCountdownSeconds}s")
                            }
                        }
                    },
                    modifier = Modifier
                        .offset(y = pxY(12f))
                        .clickable(
                            enabled = uiState.resendCountdownSeconds == 0,
                            onClick = onResend
                        ),
                    style = TextStyle(fontSize = 14.sp.scale(textScale), lineHeight = 14.sp.scale(textScale))
                )
            }
        }
    }
}

/**
 * Draws one rounded cell of 65 by 48 design units with its digit centred. Size and radius come
 * from the scale factors passed in from the screen.
 */
@Composable
private fun OtpDigitCell(
    digit: String,
    isActive: Boolean,
    isFilled: Boolean,
    scaleX: Float,
    scaleY: Float,
    textScale: Float
) {
    fun pxX(value: Float) = (value * scaleX).dp
    fun pxY(value: Float) = (value * scaleY).dp
    // Only the active cell that is still empty gets the dark green fill and the primary border.
    // Filled or inactive cells use the neutral fill with no border.
    val isRequired = isActive && !isFilled
    val backgroundColor = if (isRequired) Color(0xFF054700) else Color(0xFF1A1B25)
    val borderColor = if (isRequired) HappyCommunityColors.primary else Color.Transparent
    Box(
        modifier = Modifier
            .width(pxX(65f))
            .height(pxY(48f))
            .clip(RoundedCornerShape(pxX(10f)))
            .background(backgroundColor)
            .then(if (borderColor != Color.Transparent) Modifier.background(Color.Transparent) else Modifier),
        contentAlignment = Alignment.Center
    ) {
        // The border is drawn as an overlay matching the cell's size, and only when a cell is
        // required.
        if (borderColor != Color.Transparent) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(pxX(10f)))
                    .border(pxX(1f), borderColor, RoundedCornerShape(pxX(10f)))
            )
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(pxX(10f)))
                    .background(Color.Transparent)
            )
        }
        // Empty cells show no text, so only their fill and border are visible.
        if (digit.isNotEmpty()) {
            Text(
                text = digit,
                color = HappyCommunityColors.textPrimary,
                style = TextStyle(fontSize = 20.sp.scale(textScale), lineHeight = 20.sp.scale(textScale), textAlign = TextAlign.Center, fontWeight = FontWeight.SemiBold)
            )
        }
    }
}

/**
 * Multiplies the TextUnit by the factor, so 34.sp at 1.096 becomes about 37.3 sp.
 */
private fun androidx.compose.ui.unit.TextUnit.scale(scale: Float) = this * scale

/**
 * Previews the screen across several screen sizes with a 54-second countdown, so the resend line
 * shows "54s" and cannot be clicked. The digits are not passed here.
 */
@PreviewScreenSizes
@Preview(showBackground = true, showSystemUi = true, backgroundColor = 0xFF090819)
@Composable
private fun OtpVerificationScreenPreview() {
    HappyCommunityTheme {
        OtpVerificationScreen(
            uiState = OtpVerificationUiState(
                isLoading = false,
                content = OtpVerificationContent(
                    title = "输入验证码",
                    sentToSuffix = "已发送至尾号 ****8000",
                    notReceivedText = "未收到验证码？",
                    resendText = "重发"
                ),
                resendCountdownSeconds = 54
            ),
            onNavigateBack = {},
            onResend = {},
            onCodeChanged = {}
        )
    }
}
