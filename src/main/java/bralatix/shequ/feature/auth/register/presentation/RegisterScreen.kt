/*
 * Builds the Compose registration screen from a view model's state. RegisterRoute collects the
 * model's uiState with lifecycle awareness and turns each user action into a RegisterIntent passed
 * to model.onIntent. It then hands plain callbacks to the stateless RegisterScreen. RegisterScreen
 * draws nothing until content is present, then places every element absolutely on a 375 x 812
 * design canvas scaled to the available space. Input fields strip non-digits before reporting text
 * upward, and taps on the terms line are routed by span annotation to the two policy callbacks.
 */
package bralatix.shequ.feature.auth.register.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.auth.register.domain.model.RegisterContent

/** Register page / 注册页：验证码、服务条款和注册按钮。 */
@Composable
fun RegisterRoute(
    model: RegisterViewModel,
    onNavigateBack: () -> Unit,
    onOtpSent: () -> Unit = {},
    onRegisterSuccess: () -> Unit = {},
    onUserPolicyClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // Collection runs only while the lifecycle is at least STARTED, so state emitted while the
    // screen is in the background is picked up on return.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Keying remember on model keeps the same lambda instance across recompositions, so children
    // receiving it are not recomposed just because a new lambda was allocated; a new lambda is
    // made only when model changes.
    val onPhoneNumberChanged = remember(model) {
        { phone: String -> model.onIntent(RegisterIntent.PhoneNumberChanged(phone)) }
    }
    val onOtpCodeChanged = remember(model) {
        { code: String -> model.onIntent(RegisterIntent.OtpCodeChanged(code)) }
    }
    val onToggleAgreement = remember(model) {
        { model.onIntent(RegisterIntent.ToggleAgreement) }
    }
    // Keyed on onOtpSent as well, so a new navigation callback from the caller replaces the stored
    // lambda instead of invoking a stale one.
    val onSendOtp = remember(model, onOtpSent) {
        {
            // onOtpSent runs synchronously right after the intent is dispatched, in the same
            // click, without reading anything back from the model.
            model.onIntent(RegisterIntent.SendOtp)
            onOtpSent()
        }
    }
    val onRegister = remember(model, onRegisterSuccess) {
        {
            // Same pattern as sending the OTP: onRegisterSuccess fires in the same click
            // immediately after the Register intent is dispatched.
            model.onIntent(RegisterIntent.Register)
            onRegisterSuccess()
        }
    }
    RegisterScreen(
        uiState = state,
        onPhoneNumberChanged = onPhoneNumberChanged,
        onOtpCodeChanged = onOtpCodeChanged,
        onToggleAgreement = onToggleAgreement,
        onSendOtp = onSendOtp,
        onRegister = onRegister,
        onNavigateBack = onNavigateBack,
        onUserPolicyClick = onUserPolicyClick,
        onPrivacyPolicyClick = onPrivacyPolicyClick,
    )
}

/**
 * Stateless: everything shown comes from uiState and every interaction leaves through a callback,
 * which is what lets the preview drive it with literal data.
 */
@Composable
fun RegisterScreen(
    uiState: RegisterUiState,
    onPhoneNumberChanged: (String) -> Unit,
    onOtpCodeChanged: (String) -> Unit,
    onToggleAgreement: () -> Unit,
    onSendOtp: () -> Unit,
    onRegister: () -> Unit,
    onNavigateBack: () -> Unit,
    onUserPolicyClick: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // With null content the function returns before emitting any layout, so not even the
    // background is drawn until content arrives.
    val content = uiState.content ?: return

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background),
    ) {
        // Layout is designed for a 375 x 812 canvas and scaled to the available size.
        val scaleX = maxWidth.value / 375f
        val scaleY = maxHeight.value / 812f
        // Text uses the smaller of the two axis scales so it never outgrows the tighter dimension;
        // on a 412 x 915 dp window scaleX is about 1.0987, scaleY about 1.1268, so fontScale is
        // about 1.0987.
        val fontScale = minOf(scaleX, scaleY)

        // Local helpers turn canvas coordinates into dp per axis; with scaleX about 1.0987,
        // 24f.x() becomes about 26.37 dp.
        fun Float.x() = (this * scaleX).dp
        fun Float.y() = (this * scaleY).dp
        // Multiplies the sp value, so 14.sp becomes about 15.38.sp when fontScale is about 1.0987.
        fun TextUnit.scaled() = this * fontScale

        HappyCommunityBackground(
            modifier = Modifier.fillMaxSize(),
            offsetX = (-57f).x(),
            offsetY = (-69f).y(),
            glowSize = 192f.x(),
        ) {
            // Each child is pinned to the top-start corner and moved by scaled offsets, so
            // positions are absolute canvas coordinates rather than stacked layout.
            Text(
                text = content.timeText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(29.5f.x(), 14f.y()),
                color = Color.White,
                style = TextStyle(fontSize = 14.sp.scaled(), lineHeight = 14.sp.scaled()),
            )
            Text(
                text = content.titleText,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(36f.x(), 35.5f.y()),
                color = Color.White,
                style = TextStyle(
                    fontSize = 34.sp.scaled(),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 34.sp.scaled(),
                ),
            )

            // The phone value is reduced to digits and capped at 11 characters before reaching the
            // model; typing or pasting "138-0013-8000x" sends "13800138000".
            RegisterInputField(
                value = uiState.phoneNumber,
                hint = content.phoneHint,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(24f.x(), 234f.y()),
                widthScale = scaleX,
                heightScale = scaleY,
                fontScale = fontScale,
                keyboardType = KeyboardType.Phone,
                onValueChange = { onPhoneNumberChanged(it.filter(Char::isDigit).take(11)) },
            )

            // The OTP is capped at six digits, so "12a3456789" becomes "123456"; the trailing
            // action text calls onSendOtp.
            RegisterInputField(
                value = uiState.otpCode,
                hint = content.otpHint,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(24f.x(), 298f.y()),
                widthScale = scaleX,
                heightScale = scaleY,
                fontScale = fontScale,
                keyboardType = KeyboardType.Number,
                trailingText = content.sendOtpText,
                onTrailingClick = onSendOtp,
                onValueChange = { onOtpCodeChanged(it.filter(Char::isDigit).take(6)) },
            )

            // At 24 from the left with width 327, the button leaves 24 on each side of the
            // 375-wide canvas. Clip comes before background and clickable so both the fill and the
            // ripple follow the rounded shape; the unscaled 45.dp radius gives fully rounded ends
            // while half the scaled height is below 45 dp.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(24f.x(), 396f.y())
                    .width(327f.x())
                    .height(52f.y())
                    .clip(RoundedCornerShape(45.dp))
                    .background(HappyCommunityColors.primary)
                    .clickable(onClick = onRegister),
                contentAlignment = Alignment.Center,
            ) {
                // letterSpacing stays a fixed -1.sp while font size and line height follow
                // fontScale.
                Text(
                    text = content.registerButtonText,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 16.sp.scaled(),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-1).sp,
                        lineHeight = 16.sp.scaled(),
                    ),
                )
            }

            Row(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(24f.x(), 464f.y()),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 14 by 14 tap target scales each side by its own axis, so it is square only
                // when scaleX equals scaleY.
                Box(
                    modifier = Modifier
                        .size(14f.x(), 14f.y())
                        .clickable(onClick = onToggleAgreement),
                ) {
                    // The drawable is picked from isAgreementChecked on each recomposition;
                    // contentDescription is null, so accessibility services get no label for this
                    // image.
                    Image(
                        painter = painterResource(
                            if (uiState.isAgreementChecked) {
                                R.drawable.alternate_login_agreement_checked
                            } else {
                                R.drawable.register_agreement_unchecked
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                    )
                }
                // Builds white prefix text followed by two primary-colored spans, each wrapped in
                // a "link" annotation whose item the click handler below matches against.
                val termsText = buildAnnotatedString {
                    withStyle(SpanStyle(color = Color.White)) { append(content.termsPrefix) }
                    // The annotation covers everything appended until the matching pop, so the tag
                    // and item strings here must stay identical to those checked in
                    // onTermsTextClick.
                    pushStringAnnotation("link", "user_policy")
                    withStyle(SpanStyle(color = HappyCommunityColors.primary)) { append("《服务条款》") }
                    pop()
                    withStyle(SpanStyle(color = Color.White)) { append("和") }
                    pushStringAnnotation("link", "privacy_policy")
                    withStyle(SpanStyle(color = HappyCommunityColors.primary)) { append("《隐私政策》") }
                    pop()
                }
                // Looks up annotations covering the tapped character offset; taps on the prefix or
                // the joining word find none and do nothing. Because AnnotatedString compares by
                // content, rebuilding termsText with the same content leaves the remember key
                // unchanged.
                val onTermsTextClick = remember(termsText, onUserPolicyClick, onPrivacyPolicyClick) {
                    { offset: Int ->
                        val annotation = termsText.getStringAnnotations("link", offset, offset).firstOrNull()?.item
                        if (annotation == "user_policy") onUserPolicyClick()
                        if (annotation == "privacy_policy") onPrivacyPolicyClick()
                    }
                }
                // ClickableText passes the character offset of the tap to onClick, which is what
                // the annotation lookup above expects.
                ClickableText(
                    text = termsText,
                    modifier = Modifier.offset(4f.x(), 0.dp),
                    style = TextStyle(fontSize = 12.sp.scaled(), lineHeight = 12.sp.scaled()),
                    onClick = onTermsTextClick,
                )
            }
        }
    }
}

/**
 * Draws a rounded, single-line input row; the scale factors are passed in because it lives outside
 * the BoxWithConstraints scope where they are computed.
 */
@Composable
private fun RegisterInputField(
    value: String,
    hint: String,
    modifier: Modifier,
    widthScale: Float,
    heightScale: Float,
    fontScale: Float,
    keyboardType: KeyboardType,
    trailingText: String? = null,
    onTrailingClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    // These helpers repeat the ones in RegisterScreen and must stay in step, or field sizes would
    // drift from the rest of the canvas.
    fun Float.x() = (this * widthScale).dp
    fun Float.y() = (this * heightScale).dp
    fun TextUnit.scaled() = this * fontScale

    // Unlike the button, the corner radius here scales with width, so 8f.x() grows with wider
    // screens.
    Box(
        modifier = modifier
            .width(327f.x())
            .height(48f.y())
            .clip(RoundedCornerShape(8f.x()))
            .background(HappyCommunityColors.surface),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12f.x()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field is controlled: it shows only value, so unless the caller feeds the
            // filtered text back through state, typing has no visible effect. weight(1f) gives it
            // the width left over after the trailing text.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 15.sp.scaled(),
                    lineHeight = 15.sp.scaled(),
                ),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = true,
                decorationBox = { inner ->
                    if (value.isEmpty()) {
                        // The hint is composed only while value is empty and disappears with the
                        // first accepted digit.
                        Text(
                            text = hint,
                            color = HappyCommunityColors.textSecondary,
                            style = TextStyle(
                                fontSize = 15.sp.scaled(),
                                lineHeight = 15.sp.scaled(),
                            ),
                        )
                    }
                    inner()
                },
            )
            // The trailing action appears only when both text and handler are supplied; the phone
            // field passes neither.
            if (trailingText != null && onTrailingClick != null) {
                Text(
                    text = trailingText,
                    modifier = Modifier.clickable(onClick = onTrailingClick),
                    color = HappyCommunityColors.primary,
                    style = TextStyle(
                        fontSize = 15.sp.scaled(),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 15.sp.scaled(),
                    ),
                )
            }
        }
    }
}

/**
 * The preview size matches the design canvas, so scaleX, scaleY and fontScale are all 1 and canvas
 * numbers map one to one onto dp.
 */
@Preview(
    name = "RegisterScreen 1:1",
    showBackground = true,
    device = Devices.PIXEL_7,
    widthDp = 375,
    heightDp = 812,
)
@Composable
private fun RegisterScreenPreview() {
    HappyCommunityTheme {
        // The sample state fills the phone with 11 digits and leaves the OTP empty, so one field
        // shows text and the other its hint.
        RegisterScreen(
            uiState = RegisterUiState(
                content = RegisterContent(
                    timeText = "9:41",
                    titleText = "创建您的账号",
                    phoneHint = "请输入手机号",
                    otpHint = "验证码",
                    sendOtpText = "发送验证码",
                    registerButtonText = "注册",
                    termsPrefix = "我已阅读并同意",
                    termsHighlight = "《服务条款》和《隐私政策》",
                ),
                phoneNumber = "13800138000",
                otpCode = "",
                isAgreementChecked = false,
            ),
            onPhoneNumberChanged = {},
            onOtpCodeChanged = {},
            onToggleAgreement = {},
            onSendOtp = {},
            onRegister = {},
            onNavigateBack = {},
        )
    }
}
