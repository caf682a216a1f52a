package bralatix.shequ.feature.profile.presentation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dagger.hilt.android.EntryPointAccessors
import bralatix.shequ.R
import bralatix.shequ.core.ui.component.HappyCommunityTabItem
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

@Composable
private fun ProfileBlock(
    title: String,
    designWidth: Float,
    designHeight: Float,
    fontScale: Float,
    trailingText: String? = null,
    content: @Composable () -> Unit,
) {
    // The alpha byte 0x80 makes the block background about half transparent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(pxX(8f, designWidth)))
            .background(Color(0x8023252B))
            .padding(
                horizontal = pxX(15f, designWidth),
                vertical = pxY(15f, designHeight),
            ),
        verticalArrangement = Arrangement.spacedBy(pxY(16f, designHeight)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = Color.White,
                style = TextStyle(
                    fontSize = 15.sp.scaled(fontScale),
                    fontWeight = FontWeight.Medium,
                ),
            )
            // Only null hides the trailing row; an empty string still draws the arrow.
            if (trailingText != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = trailingText,
                        color = Color(0xFF7E838F),
                        style = TextStyle(
                            fontSize = 12.sp.scaled(fontScale),
                        ),
                    )
                    Image(
                        painter = painterResource(R.drawable.profile_order_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = pxX(4f, designWidth))
                            .size(pxX(12f, designWidth)),
                    )
                }
            }
        }
        content()
    }
}

@Composable
private fun rememberProfileHeaderState(): ProfileHeaderState {
    val context = LocalContext.current
    // EntryPointAccessors.fromApplication is given the application context, not the composition's
    // context.
    val appContext = context.applicationContext
    val authSessionStore = EntryPointAccessors.fromApplication(
        appContext,
        ProfileSessionEntryPoint::class.java,
    ).authSessionStore()
    // The session is read on each call, so the header reflects the store at composition time.
    val authSession = authSessionStore.current()
    val isLoggedIn = authSession.isLoggedIn()
    // Logged-out sessions get empty subtitle and ID strings rather than placeholders.
    val subtitle = when {
        !isLoggedIn -> ""
        // The length test counts every character, not only digits, so a formatted number can pass
        // here and still come back unmasked from buildMaskedPhone.
        authSession.phoneNumber.length >= 11 -> buildMaskedPhone(authSession.phoneNumber)
        else -> "水泥车旁的太行山"
    }
    val idText = when {
        !isLoggedIn -> ""
        // Shows at most the last 5 characters; an ouid shorter than that is shown whole. A blank
        // ouid gets the fixed ID text instead.
        authSession.ouid.isNotBlank() -> "ID:${authSession.ouid.takeLast(5)}"
        else -> "ID:10001"
    }

    return ProfileHeaderState(
        isLoggedIn = isLoggedIn,
        subtitle = subtitle,
        idText = idText,
        communityBadges = listOf(
            ProfileCommunityBadge(
                type = ProfileCommunityBadgeType.Normal,
            ),
        ),
        versionText = "V1",
    )
}

// Keeps the first 3 and last 4 digits; falls back to the raw input when fewer than 11 digits remain.
private fun buildMaskedPhone(phoneNumber: String): String {
    // Example: "13812345678" becomes "138****5678".
    val digits = phoneNumber.filter { it.isDigit() }
    return if (digits.length >= 11) {
        "${digits.take(3)}****${digits.takeLast(4)}"
    } else {
        phoneNumber
    }
}

/**
 * Only the last tab is marked selected. The money tab sets iconRes to 0 and supplies background
 * and overlay drawables instead.
 */
private fun buildProfileTabItems(): List<HappyCommunityTabItem> = listOf(
    HappyCommunityTabItem(
        title = "首页",
        iconRes = R.drawable.home_tab_home_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        title = "剧场",
        iconRes = R.drawable.home_tab_theater_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
    HappyCommunityTabItem(
        title = "小说",
        iconRes = R.drawable.home_tab_novel_unselected,
        iconWidth = 19.dp,
        iconHeight = 18.dp,
    ),
    HappyCommunityTabItem(
        title = "赚钱",
        iconRes = 0,
        backgroundRes = R.drawable.home_tab_money_background_unselected,
        overlayRes = R.drawable.home_tab_money_icon_unselected,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
        overlayWidth = 6.dp,
        overlayHeight = 10.dp,
    ),
    HappyCommunityTabItem(
        title = "我的",
        iconRes = R.drawable.home_tab_profile_selected,
        isSelected = true,
        iconWidth = 24.dp,
        iconHeight = 24.dp,
    ),
)

/**
 * Walks the ContextWrapper chain until it reaches an Activity. Returns null when the chain ends in
 * a context that is neither an Activity nor a wrapper, such as the application context.
 */
private fun Context.findActivity(): Activity? {
    var currentContext = this
    while (true) {
        when (currentContext) {
            is Activity -> return currentContext
            is ContextWrapper -> currentContext = currentContext.baseContext
            else -> return null
        }
    }
}
