/*
 * Draws a phone-number login screen from a fixed 375 by 812 design canvas, stretched to fit
 * whatever space the screen gets. AlternatePhoneLoginRoute collects the ViewModel's state. It
 * turns taps and typing into intents and calls the navigation callbacks. AlternatePhoneLoginScreen
 * works out the scale factors from its constraints and pins each child to the top of the box with
 * scaled offsets. The private helpers draw the input, the button, the agreement row and the social
 * icons. Phone login needs at least 11 digits and a checked agreement, and that check is made both
 * where the button state is derived and again in the Route's login handler.
 */
package bralatix.shequ.feature.auth.alternate.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.auth.alternate.domain.model.AlternatePhoneLoginContent
import kotlin.math.min

/**
 * Links the stateless screen to the ViewModel. Every user action becomes an
 * AlternatePhoneLoginIntent, and the result callbacks run on the navigation side.
 */
@Composable
fun AlternatePhoneLoginRoute(
    viewModel: AlternatePhoneLoginViewModel,
    onNavigateBack: () -> Unit,
    onLoginSuccess: (String) -> Unit = {},
    onGuestLoginSuccess: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    // Collection follows the lifecycle, so state is only gathered while the owner is at least
    // started. Because of the delegate, each read of uiState, including reads inside the lambdas
    // below, returns the latest value.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The effect is keyed on the flag, so it restarts when the flag changes and only calls the
    // callback when the new value is true. It also fires on entering composition if the flag is
    // already true.
    LaunchedEffect(uiState.isGuestLoginCompleted) {
        if (uiState.isGuestLoginCompleted) {
            onGuestLoginSuccess()
        }
    }

    AlternatePhoneLoginScreen(
        uiState = uiState,
        onPhoneNumberChanged = { viewModel.onIntent(AlternatePhoneLoginIntent.PhoneNumberChanged(it)) },
        onToggleAgreement = { viewModel.onIntent(AlternatePhoneLoginIntent.ToggleAgreement) },
        onLogin = {
            if (uiState.phoneNumber.length >= 11 && uiState.isAgreementChecked) {
                // The intent goes to the ViewModel first. Right after that, the caller is handed
                // the phone number held in state at tap time, without waiting for any later state
                // change.
                viewModel.onIntent(AlternatePhoneLoginIntent.Login)
                onLoginSuccess(uiState.phoneNumber)
            }
        },
        onGuestLogin = {
            if (uiState.isAgreementChecked) {
                // Guest login is ignored unless the agreement is checked. The guest text's click
                // is also disabled in that case, so this is a second check.
                viewModel.onIntent(AlternatePhoneLoginIntent.GuestLogin)
            }
        },
        onNavigateBack = onNavigateBack,
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick,
    )
}

@Composable
fun AlternatePhoneLoginScreen(
    uiState: AlternatePhoneLoginUiState,
    onPhoneNumberChanged: (String) -> Unit,
    onToggleAgreement: () -> Unit,
    onLogin: () -> Unit,
    onGuestLogin: () -> Unit,
    onNavigateBack: () -> Unit,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
) {
    // Until content arrives, the screen composes nothing, not even the background box.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(color = HappyCommunityColors.background),
    ) {
        // Scale factors relative to the 375x812 design canvas
        val scaleX = maxWidth.value / 375f
        // Width and height scale separately. On a 390 by 844 screen, scaleX is 1.04 and scaleY is
        // about 1.0394.
        val scaleY = maxHeight.value / 812f
        // Text and square-ish sizes use the smaller factor, so they don't overflow the tighter
        // axis. In the 390 by 844 example that gives 1.0394, so 34.sp becomes about 35.3.sp.
        val scale = min(scaleX, scaleY)
        // Login is allowed only with 11 or more characters and a checked agreement. The input
        // filter caps the length at 11 digits, so in practice this means exactly 11.
        val canLogin = uiState.phoneNumber.length >= 11 && uiState.isAgreementChecked

        // All children below are placed inside this background's box scope. Each uses align plus a
        // scaled offset from the design canvas instead of flowing in a layout.
        HappyCommunityBackground(
            modifier = Modifier.fillMaxSize(),
            offsetX = pxX(-57f, scaleX),
            offsetY = pxY(-69f, scaleY),
            glowSize = pxX(192f, scaleX),
        ) {
            Text(
                text = "登录",
                color = HappyCommunityColors.textPrimary,
                fontSize = scaled(34.sp, scale),
                fontWeight = FontWeight.Bold,
                lineHeight = scaled(34.sp, scale),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxY(187f, scaleY)),
            )

            // Inside the field, enabled only gates the keyboard's Done action. Typing is always
            // allowed.
            PhoneInputField(
                phoneNumber = uiState.phoneNumber,
                phoneHint = content.phoneHint,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(246f, scaleY)),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                enabled = canLogin,
                onPhoneNumberChanged = onPhoneNumberChanged,
                onLogin = onLogin,
            )

            LoginButton(
                text = content.loginButtonText,
                enabled = canLogin,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(332f, scaleY)),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                onClick = onLogin,
            )

            // The agreement flag sets both the colour and whether the text responds to taps.
            Text(
                text = "游客登录",
                color = if (uiState.isAgreementChecked) {
                    Color(0xCCFFFFFF)
                } else {
                    Color(0x667E838F)
                },
                fontSize = scaled(14.sp, scale),
                fontWeight = FontWeight.Medium,
                lineHeight = scaled(14.sp, scale),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxY(401f, scaleY))
                    .noRippleClickable(enabled = uiState.isAgreementChecked, onClick = onGuestLogin),
            )

            AgreementRow(
                checked = uiState.isAgreementChecked,
                termsPrefix = content.termsPrefix,
                termsHighlight = content.termsHighlight,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(436f, scaleY)),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                onToggle = onToggleAgreement,
                onTermsClick = onTermsClick,
                onPrivacyClick = onPrivacyClick,
            )

            // The fractional design coordinates are scaled the same way as whole ones.
            Text(
                text = "其他方式",
                color = Color(0x99FFFFFF),
                fontSize = scaled(12.sp, scale),
                lineHeight = scaled(20.sp, scale),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(163.5f, scaleX), y = pxY(672.5f, scaleY)),
            )

            SocialLoginRow(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(74f, scaleX), y = pxY(724f, scaleY)),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = scale,
                content = content,
            )
        }
    }
}

/**
 * A fixed-size rounded box that holds a bare text field. The parent supplies the position, and the
 * size comes from design units.
 */
@Composable
private fun PhoneInputField(
    phoneNumber: String,
    phoneHint: String,
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    enabled: Boolean,
    onPhoneNumberChanged: (String) -> Unit,
    onLogin: () -> Unit,
) {
    Box(
        modifier = modifier
            .width(pxX(327f, scaleX))
            .height(pxY(48f, scaleY))
            .clip(RoundedCornerShape(pxX(8f, scaleX)))
            .background(Color(0xFF1A1B25)),
        contentAlignment = Alignment.CenterStart,
    ) {
        // Each edit drops every non-digit and keeps the first 11 digits, so the state never holds
        // anything else. Pasting "138-0013-8000-9" yields the 12 digits 138001380009, which are
        // cut to "13800138000".
        BasicTextField(
            value = phoneNumber,
            onValueChange = { newValue ->
                val digits = newValue.filter { it.isDigit() }.take(11)
                onPhoneNumberChanged(digits)
            },
            modifier = Modifier
                .width(pxX(279f, scaleX))
                .offset(x = pxX(12f, scaleX)),
            textStyle = TextStyle(
                color = HappyCommunityColors.textPrimary,
                fontSize = scaled(15.sp, scale),
                lineHeight = scaled(15.sp, scale),
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (enabled) onLogin()
            }),
            singleLine = true,
            decorationBox = { innerTextField ->
                if (phoneNumber.isEmpty()) {
                    // The hint is drawn only while the value is empty, and the real text field is
                    // drawn over it in the same decoration box.
                    Text(
                        text = phoneHint,
                        color = Color(0xFF7E838F),
                        fontSize = scaled(15.sp, scale),
                        lineHeight = scaled(15.sp, scale),
                    )
                }
                innerTextField()
            },
        )
    }
}

/**
 * A pill-shaped button. The 90.dp corner radius is clamped to half the height, so the ends come
 * out fully rounded at any scale.
 */
@Composable
private fun LoginButton(
    text: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onClick: () -> Unit,
) {
    // When disabled, the button uses a separate fixed colour and ignores taps, because the click
    // modifier gets the same enabled flag.
    Box(
        modifier = modifier
            .width(pxX(327f, scaleX))
            .height(pxY(52f, scaleY))
            .clip(RoundedCornerShape(90.dp))
            .background(
                if (enabled) HappyCommunityColors.primary else Color(0xFF1F7A21),
            )
            .noRippleClickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // Letter spacing stays at a fixed -1.sp while font size and line height scale.
        Text(
            text = text,
            color = HappyCommunityColors.textPrimary,
            fontSize = scaled(16.sp, scale),
            fontWeight = FontWeight.Bold,
            letterSpacing = (-1).sp,
            lineHeight = scaled(16.sp, scale),
        )
    }
}

/**
 * Both the checkbox icon and the prefix text toggle the agreement. Only the two bracketed titles
 * open the documents.
 */
@Composable
private fun AgreementRow(
    checked: Boolean,
    termsPrefix: String,
    termsHighlight: String,
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onToggle: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 14-unit square is sized on each axis, so it is only square when scaleX equals
        // scaleY.
        Box(
            modifier = Modifier
                .size(pxX(14f, scaleX), pxY(14f, scaleY))
                .noRippleClickable(onClick = onToggle),
            contentAlignment = Alignment.TopStart,
        ) {
            AgreementIcon(
                checked = checked,
                modifier = Modifier.matchParentSize(),
            )
        }

        Text(
            text = termsPrefix,
            color = HappyCommunityColors.textPrimary,
            fontSize = scaled(12.sp, scale),
            lineHeight = scaled(12.sp, scale),
            modifier = Modifier
                .offset(x = pxX(4f, scaleX))
                .noRippleClickable(onClick = onToggle),
        )

        Spacer(modifier = Modifier.width(pxX(4f, scaleX)))

        // Built from fixed literals. The click handler below finds the spans by searching for
        // these same strings, so the text here and there must stay identical.
        val annotatedText = buildAnnotatedString {
            withStyle(SpanStyle(color = HappyCommunityColors.textPrimary)) {
                append("《服务条款》")
            }
            withStyle(SpanStyle(color = HappyCommunityColors.textPrimary)) {
                append("和")
            }
            withStyle(SpanStyle(color = HappyCommunityColors.primary)) {
                append("《隐私政策》")
            }
        }

        // The click offset is a character index into annotatedText. It is compared against the
        // index ranges of the two titles.
        ClickableText(
            text = annotatedText,
            modifier = Modifier.offset(x = pxX(4f, scaleX)),
            style = TextStyle(
                fontSize = scaled(12.sp, scale),
                lineHeight = scaled(12.sp, scale),
            ),
            onClick = { offset ->
                val termsStart = annotatedText.text.indexOf("《服务条款》")
                val privacyStart = annotatedText.text.indexOf("《隐私政策》")
                val termsEnd = termsStart + "《服务条款》".length
                val privacyEnd = privacyStart + "《隐私政策》".length

                if (offset in termsStart until termsEnd) {
                    // Each title is 6 characters long. The terms span covers indices 0 to 5, the
                    // joining character is index 6 and the privacy span covers 7 to 12. A tap at
                    // index 6 calls neither callback.
                    onTermsClick()
                } else if (offset in privacyStart until privacyEnd) {
                    onPrivacyClick()
                }
            },
        )
    }
}

/**
 * Picks one of two drawables by the checked flag. There is no content description.
 */
@Composable
private fun AgreementIcon(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(
            if (checked) R.drawable.alternate_login_agreement_checked else R.drawable.phone_login_agreement_unchecked,
        ),
        contentDescription = null,
        modifier = modifier,
    )
}

/**
 * A row fixed at 227 design units wide. SpaceBetween pushes the first and last items to its edges
 * and centres the middle one.
 */
@Composable
private fun SocialLoginRow(
    modifier: Modifier = Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    content: AlternatePhoneLoginContent,
) {
    Row(
        modifier = modifier.width(pxX(227f, scaleX)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        SocialLoginItem(
            iconRes = R.drawable.phone_login_wechat,
            label = content.wechatLabel,
            width = pxX(18f, scaleX),
            height = pxY(18f, scaleY),
            scale = scale,
        )
        SocialLoginItem(
            iconRes = R.drawable.phone_login_douyin,
            label = content.douyinLabel,
            width = pxX(18f, scaleX),
            height = pxY(18f, scaleY),
            scale = scale,
        )
        // This icon is given its own 13 by 15 design size, unlike the 18 by 18 used for the other
        // two.
        SocialLoginItem(
            iconRes = R.drawable.phone_login_kuaishou,
            label = content.kuaishouLabel,
            width = pxX(13f, scaleX),
            height = pxY(15f, scaleY),
            scale = scale,
        )
    }
}

/**
 * The 40.dp circle and the 8.dp label offset are not scaled. Only the icon size the caller passes
 * in and the label's font size follow the screen.
 */
@Composable
private fun SocialLoginItem(
    iconRes: Int,
    label: String,
    width: Dp,
    height: Dp,
    scale: Float,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(Color.White.copy(alpha = 0.05f)),
            contentAlignment = Alignment.Center,
        ) {
            // The label doubles as the icon's content description.
            Image(
                painter = painterResource(iconRes),
                contentDescription = label,
                modifier = Modifier.size(width, height),
            )
        }
        Text(
            text = label,
            color = Color(0xFF7E838F),
            fontSize = scaled(12.sp, scale),
            modifier = Modifier.offset(y = 8.dp),
        )
    }
}

/**
 * A preview with the agreement checked and an empty number. That shows the hint, enables guest
 * login and disables the login button.
 */
@Preview(name = "AlternatePhoneLoginScreen", showBackground = true)
@Composable
private fun AlternatePhoneLoginScreenPreview() {
    HappyCommunityTheme {
        AlternatePhoneLoginScreen(
            uiState = AlternatePhoneLoginUiState(
                phoneNumber = "",
                isAgreementChecked = true,
                content = AlternatePhoneLoginContent(
                    phoneHint = "请输入手机号",
                    loginButtonText = "手机登录",
                    wechatLabel = "微信",
                    douyinLabel = "抖音",
                    kuaishouLabel = "快手",
                    termsPrefix = "我已阅读并同意",
                    termsHighlight = "《服务条款》和《隐私政策》",
                ),
            ),
            onPhoneNumberChanged = {},
            onToggleAgreement = {},
            onLogin = {},
            onGuestLogin = {},
            onNavigateBack = {},
        )
    }
}

/**
 * Turns a horizontal design-canvas value into dp. With scaleX at 1.04, an offset of 24 becomes
 * 24.96.dp.
 */
private fun pxX(value: Float, scaleX: Float): Dp = (value * scaleX).dp

/**
 * The vertical version of the conversion. With scaleY at 1.0394, 246 becomes about 255.7.dp.
 */
private fun pxY(value: Float, scaleY: Float): Dp = (value * scaleY).dp

/**
 * Multiplying a TextUnit by a Float keeps its unit. 12.sp at scale 1.0394 becomes about 12.47.sp.
 */
private fun scaled(textUnit: TextUnit, scale: Float): TextUnit = textUnit * scale
