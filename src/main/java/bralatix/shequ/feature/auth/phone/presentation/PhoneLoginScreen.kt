/*
 * Shows a phone-number login screen in Jetpack Compose and connects it to a view model through
 * state and intents. PhoneLoginRoute collects the view model's UI state and requests the phone
 * permissions once. After the permission answer it asks the view model to refresh the local
 * identity. When a login flag or a missing phone number shows up in the state, it calls the
 * matching navigation callback. PhoneLoginScreen is stateless and places every element at absolute
 * offsets on a 375 by 812 dp design frame, scaled to the real screen through pxX, pxY and scaled.
 * The private composables draw the buttons, the agreement row and the third-party icons.
 */
package bralatix.shequ.feature.auth.phone.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityBackground
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityColors
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.auth.phone.domain.model.PhoneLoginContent

@Composable
fun PhoneLoginRoute(
    viewModel: PhoneLoginViewModel,
    onLoginSuccess: () -> Unit = {},
    onUseOtherPhone: () -> Unit = {},
    onGuestLoginSuccess: () -> Unit = {},
    onUserPolicy: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // effects below only see state that arrives while the screen is visible.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // These flags use rememberSaveable, so they survive activity recreation. Without that, the
    // LaunchedEffect(Unit) that runs again after recreation would open the permission dialog a
    // second time, or navigate to the other-phone screen twice.
    var permissionRequested by rememberSaveable { mutableStateOf(false) }
    // Starts as true when both permissions are already granted, so the no-number check below can
    // run without waiting for a dialog.
    var permissionFlowCompleted by rememberSaveable {
        mutableStateOf(hasLocalPhonePermissions(context))
    }
    var choseOtherPhone by rememberSaveable { mutableStateOf(false) }
    // The result map is ignored. Granted or denied, the view model re-reads the local identity,
    // and the flow is marked complete so the fallback effect can decide about navigation.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        viewModel.onIntent(PhoneLoginIntent.RefreshLocalIdentity)
        permissionFlowCompleted = true
    }

    // Three cases are possible here. With no permission and no earlier request, the dialog is
    // launched. With permission granted, the flow is complete. With no permission but an earlier
    // request, for example after recreation while the dialog was open, nothing happens and the
    // launcher callback finishes the flow.
    LaunchedEffect(Unit) {
        val hasLocalPermissions = hasLocalPhonePermissions(context)
        if (!hasLocalPermissions && !permissionRequested) {
            permissionRequested = true
            permissionLauncher.launch(phonePermissions())
        } else if (hasLocalPermissions) {
            permissionFlowCompleted = true
        }
    }
    // Keyed on all three inputs, so the check runs again whenever one of them changes. For
    // example: permissions are denied, the refresh ends with isLoading false and a null or blank
    // rawPhoneNumber, so the route sends the user once to the other-phone screen. Setting
    // choseOtherPhone before the callback keeps the navigation from happening again.
    LaunchedEffect(permissionFlowCompleted, state.isLoading, state.content?.rawPhoneNumber) {
        if (permissionFlowCompleted && !state.isLoading && state.content?.rawPhoneNumber.isNullOrBlank() && !choseOtherPhone) {
            choseOtherPhone = true
            onUseOtherPhone()
        }
    }
    // The effect runs again only when the flag changes, or when the route re-enters composition
    // with the flag already true. Either way, onLoginSuccess fires once per transition to true.
    LaunchedEffect(state.isLoginCompleted) {
        if (state.isLoginCompleted) {
            onLoginSuccess()
        }
    }
    LaunchedEffect(state.isGuestLoginCompleted) {
        if (state.isGuestLoginCompleted) {
            onGuestLoginSuccess()
        }
    }

    // The other-phone button both tells the view model and navigates. It does not set
    // choseOtherPhone, so only the automatic path in the effect above is guarded against repeats.
    PhoneLoginScreen(
        uiState = state,
        onToggleAgreement = { viewModel.onIntent(PhoneLoginIntent.ToggleAgreement) },
        onOneTapLogin = { viewModel.onIntent(PhoneLoginIntent.OneTapLogin) },
        onUseOtherPhone = {
            viewModel.onIntent(PhoneLoginIntent.UseOtherPhone)
            onUseOtherPhone()
        },
        onGuestLogin = { viewModel.onIntent(PhoneLoginIntent.GuestLogin) },
        onUserPolicy = onUserPolicy,
        onPrivacyPolicy = onPrivacyPolicy,
    )
}

@Composable
fun PhoneLoginScreen(
    uiState: PhoneLoginUiState,
    onToggleAgreement: () -> Unit,
    onOneTapLogin: () -> Unit,
    onUseOtherPhone: () -> Unit,
    onGuestLogin: () -> Unit,
    onUserPolicy: () -> Unit = {},
    onPrivacyPolicy: () -> Unit = {},
) {
    // content may be null, for example before loading finishes, so every text below falls back to
    // an empty string through orEmpty.
    val content = uiState.content

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(HappyCommunityColors.background),
    ) {
        // Dp divided by Dp gives a plain Float ratio to the design frame. On a 390 by 844 dp
        // screen, scaleX is 1.04 and scaleY is about 1.0394.
        val scaleX = maxWidth / 375.dp
        val scaleY = maxHeight / 812.dp
        // Text uses the smaller of the two ratios, so fonts grow no more than the tighter axis
        // allows. In the 390 by 844 example, fontScale is about 1.0394.
        val fontScale = minOf(scaleX, scaleY)

        HappyCommunityBackground(
            modifier = Modifier.fillMaxSize(),
            offsetX = pxX(-57f, scaleX),
            offsetY = pxY(-69f, scaleY),
            glowSize = pxX(192f, scaleX),
        ) {
            // The greeting is declared first but sits lower, at y 166, than the welcome line at y
            // 134.5. Inside the Box, declaration order only decides drawing order, not position.
            Text(
                text = content?.greetingText.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(36f, scaleX), y = pxY(166f, scaleY)),
                fontSize = 34.sp.scaled(fontScale),
                fontWeight = FontWeight.Bold,
                color = HappyCommunityColors.primary,
                lineHeight = 34.sp.scaled(fontScale),
            )

            Text(
                text = content?.welcomeText.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(36f, scaleX), y = pxY(134.5f, scaleY)),
                color = HappyCommunityColors.textPrimary,
                style = TextStyle(
                    fontSize = 29.sp.scaled(fontScale),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 29.sp.scaled(fontScale),
                ),
            )

            // The column spans design x 100 to 275.5 and centres its children, so the carrier name
            // and masked number sit centred over the buttons.
            Column(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(100f, scaleX), y = pxY(255f, scaleY))
                    .width(pxX(175.5f, scaleX)),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Null or blank values skip the Text entirely, so an empty line takes up no space
                // in the column.
                if (!content?.carrierText.isNullOrBlank()) {
                    Text(
                        text = content?.carrierText.orEmpty(),
                        color = Color(0xFF7E838F),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 12.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                            lineHeight = 12.sp.scaled(fontScale),
                        ),
                    )
                }
                if (!content?.maskedPhone.isNullOrBlank()) {
                    Text(
                        text = content?.maskedPhone.orEmpty(),
                        modifier = Modifier.offset(y = pxY(7f, scaleY)),
                        color = HappyCommunityColors.textPrimary,
                        style = TextStyle(
                            fontSize = 21.sp.scaled(fontScale),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 21.sp.scaled(fontScale),
                        ),
                    )
                }
            }

            // isOneTapLoginEnabled only chooses the background colour here. The click is always
            // forwarded to onOneTapLogin.
            AuthButton(
                text = content?.oneTapLoginText.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(354f, scaleY))
                    .width(pxX(327f, scaleX))
                    .height(pxY(52f, scaleY)),
                scale = fontScale,
                backgroundColor = if (uiState.isOneTapLoginEnabled) HappyCommunityColors.primary else Color(0xFF1F7A21),
                textColor = HappyCommunityColors.textPrimary,
                onClick = onOneTapLogin,
            )

            AuthButton(
                text = content?.otherPhoneLoginText.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(422f, scaleY))
                    .width(pxX(327f, scaleX))
                    .height(pxY(52f, scaleY)),
                scale = fontScale,
                backgroundColor = Color(0xFF1A1B25),
                textColor = HappyCommunityColors.textPrimary,
                onClick = onUseOtherPhone,
            )

            // The agreement checkbox state is passed as the enabled flag, so guest login reacts to
            // taps only after the user has ticked the agreement.
            Text(
                text = "游客登录",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = pxY(491f, scaleY))
                    .noRippleClickable(enabled = uiState.isAgreementChecked, onClick = onGuestLogin),
                color = Color.White,
                style = TextStyle(
                    fontSize = 14.sp.scaled(fontScale),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 14.sp.scaled(fontScale),
                ),
            )

            AgreementRow(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(24f, scaleX), y = pxY(526f, scaleY)),
                checked = uiState.isAgreementChecked,
                prefix = content?.termsPrefix.orEmpty(),
                highlight = content?.termsHighlight.orEmpty(),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = fontScale,
                onAgreementClick = onToggleAgreement,
                onUserPolicy = onUserPolicy,
                onPrivacyPolicy = onPrivacyPolicy,
            )

            Text(
                text = content?.otherMethodsText.orEmpty(),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(163.5f, scaleX), y = pxY(660.5f, scaleY)),
                color = Color(0x99FFFFFF),
                style = TextStyle(
                    fontSize = 12.sp.scaled(fontScale),
                    lineHeight = 20.sp.scaled(fontScale),
                    fontWeight = FontWeight.Normal,
                ),
            )

            // The row starts at x 74 and is 227 wide, so it ends at x 301. That leaves 74 on each
            // side of the 375 frame, which centres it.
            ThirdPartyLoginRow(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .offset(x = pxX(74f, scaleX), y = pxY(712f, scaleY)),
                scaleX = scaleX,
                scaleY = scaleY,
                scale = fontScale,
            )
        }
    }
}

@Composable
private fun AuthButton(
    text: String,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier,
    scale: Float,
    onClick: () -> Unit,
) {
    // The click modifier comes before clip, so the touch area is the full rectangle, including the
    // corners outside the rounded shape. A 45 dp radius is more than half the 52 dp design height,
    // so at design scale the ends are semicircles.
    Box(
        modifier = modifier
            .noRippleClickable(onClick = onClick)
            .clip(RoundedCornerShape(45.dp))
            .background(backgroundColor),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            style = TextStyle(
                fontSize = 16.sp.scaled(scale),
                lineHeight = 16.sp.scaled(scale),
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

@Composable
private fun AgreementRow(
    checked: Boolean,
    prefix: String,
    highlight: String,
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
    onAgreementClick: () -> Unit,
    onUserPolicy: () -> Unit,
    onPrivacyPolicy: () -> Unit,
) {
    // Each policy title is wrapped in a "link" annotation whose value names the target. The pop
    // calls close each range, so the connecting word between the titles carries no annotation.
    val termsText = buildAnnotatedString {
        pushStringAnnotation(tag = "link", annotation = "user_policy")
        withStyle(SpanStyle(color = HappyCommunityColors.primary)) { append("《服务条款》") }
        pop()
        withStyle(SpanStyle(color = HappyCommunityColors.textPrimary)) { append("和") }
        pushStringAnnotation(tag = "link", annotation = "privacy_policy")
        withStyle(SpanStyle(color = HappyCommunityColors.primary)) { append("《隐私政策》") }
        pop()
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only this 14 by 14 design-unit icon box toggles the agreement. Tapping the prefix text
        // does nothing.
        Box(
            modifier = Modifier
                .size(pxX(14f, scaleX), pxY(14f, scaleY))
                .noRippleClickable(onClick = onAgreementClick),
        ) {
            AgreementIcon(checked = checked, modifier = Modifier.matchParentSize())
        }
        Text(
            text = prefix,
            modifier = Modifier.offset(x = pxX(4f, scaleX)),
            color = HappyCommunityColors.textPrimary,
            style = TextStyle(
                fontSize = 12.sp.scaled(scale),
                lineHeight = 12.sp.scaled(scale),
            ),
        )
        // The offset is the index of the tapped character. An annotation query with start equal to
        // end returns the ranges covering that index. A tap on the connecting word finds nothing,
        // so no callback is invoked.
        ClickableText(
            text = termsText,
            modifier = Modifier.offset(x = pxX(4f, scaleX)),
            style = TextStyle(
                fontSize = 12.sp.scaled(scale),
                lineHeight = 12.sp.scaled(scale),
            ),
            onClick = { offset ->
                termsText.getStringAnnotations(tag = "link", start = offset, end = offset)
                    .firstOrNull()
                    ?.item
                    ?.let { link ->
                        when (link) {
                            "user_policy" -> onUserPolicy()
                            "privacy_policy" -> onPrivacyPolicy()
                        }
                    }
            },
        )
    }
}

/**
 * Switches between two drawables according to checked. contentDescription is null, so
 * accessibility services treat the image as decorative.
 */
@Composable
private fun AgreementIcon(
    checked: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        // 根据选中状态显示不同图标
        Image(
            painter = painterResource(
                id = if (checked) {
                    R.drawable.alternate_login_agreement_checked
                } else {
                    R.drawable.phone_login_agreement_unchecked
                },
            ),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
        )
    }
}

@Composable
private fun ThirdPartyLoginRow(
    modifier: Modifier,
    scaleX: Float,
    scaleY: Float,
    scale: Float,
) {
    // With SpaceBetween and three children, the first item is pinned to the left edge, the last to
    // the right edge of the 227-wide row, and the middle one sits halfway between them.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = modifier.width(pxX(227f, scaleX)),
    ) {
        ThirdPartyLoginItem(
            iconRes = R.drawable.phone_login_wechat,
            label = "微信登录",
            iconWidth = pxX(32f, scaleX),
            iconHeight = pxY(32f, scaleY),
            scale = scale,
        )
        ThirdPartyLoginItem(
            iconRes = R.drawable.phone_login_douyin,
            label = "抖音登录",
            iconWidth = pxX(32f, scaleX),
            iconHeight = pxY(32f, scaleY),
            scale = scale,
        )
        ThirdPartyLoginItem(
            iconRes = R.drawable.phone_login_kuaishou,
            label = "快手登录",
            iconWidth = pxX(23f, scaleX),
            iconHeight = pxY(27f, scaleY),
            scale = scale,
        )
    }
}

@Composable
private fun ThirdPartyLoginItem(
    iconRes: Int,
    label: String,
    iconWidth: Dp,
    iconHeight: Dp,
    scale: Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // pxX with a scale of 1 gives a fixed 40 dp circle. The icon inside still uses the scaled
        // sizes passed in.
        Box(
            modifier = Modifier
                .size(pxX(40f, 1f))
                .clip(CircleShape)
                .background(Color(0x0DFFFFFF)),
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(iconWidth, iconHeight),
            )
        }
        // The 8 dp gap is not scaled, unlike the offsets computed through pxX and pxY.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            color = Color(0xFF7E838F),
            style = TextStyle(
                fontSize = 12.sp.scaled(scale),
                lineHeight = 20.sp.scaled(scale),
            ),
            maxLines = 1,
        )
    }
}

/**
 * READ_PHONE_NUMBERS exists only from API 26 (O), so on older devices the array holds
 * READ_PHONE_STATE alone.
 */
private fun phonePermissions(): Array<String> = buildList {
    add(Manifest.permission.READ_PHONE_STATE)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        add(Manifest.permission.READ_PHONE_NUMBERS)
    }
}.toTypedArray()

/**
 * Both permissions must be granted. Below API 26 the phone-numbers check counts as granted, so the
 * result depends only on READ_PHONE_STATE. The route uses this for its initial flag and its
 * first-launch decision.
 */
private fun hasLocalPhonePermissions(context: Context): Boolean {
    val hasPhoneState = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_PHONE_STATE,
    ) == PackageManager.PERMISSION_GRANTED
    val hasPhoneNumbers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_NUMBERS,
        ) == PackageManager.PERMISSION_GRANTED
    } else {
        true
    }
    return hasPhoneState && hasPhoneNumbers
}

/**
 * The preview device matches the 375 by 812 design frame, so scaleX, scaleY and fontScale are all
 * 1 and every offset equals its design value.
 */
@Preview(device = "spec:width=375dp,height=812dp")
@Composable
private fun PhoneLoginScreenPreview() {
    HappyCommunityTheme {
        PhoneLoginScreen(
            uiState = PhoneLoginUiState(
                content = PhoneLoginContent(
                    greetingText = "快乐，",
                    welcomeText = "欢迎来到改变生活社区",
                    carrierText = "中国移动",
                    maskedPhone = "138****0000",
                    rawPhoneNumber = "13800000000",
                    oneTapLoginText = "一键登录",
                    otherPhoneLoginText = "其他手机号登录",
                    termsPrefix = "已阅读并同意",
                    termsHighlight = "《服务条款》和《隐私政策》",
                    otherMethodsText = "—— 其他登录方式 ——",
                    timeText = "",
                ),
            ),
            onToggleAgreement = {},
            onOneTapLogin = {},
            onUseOtherPhone = {},
            onGuestLogin = {},
            onUserPolicy = {},
            onPrivacyPolicy = {},
        )
    }
}

/**
 * Turns a design-frame coordinate into dp for the current screen. For example, pxX(24f, 1.04f) is
 * 24.96 dp. pxY below does the same for the vertical axis.
 */
private fun pxX(value: Float, scaleX: Float): Dp = (value * scaleX).dp

private fun pxY(value: Float, scaleY: Float): Dp = (value * scaleY).dp

/**
 * Multiplying a TextUnit by a Float keeps its unit. For example, 16.sp scaled by 1.0394 is about
 * 16.63 sp.
 */
private fun TextUnit.scaled(scale: Float): TextUnit = this * scale
