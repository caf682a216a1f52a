package bralatix.shequ.feature.profile.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bralatix.shequ.R

// Avatar, name and id of the signed-in user, and the logout button.
@Composable
fun ProfilePersonalInfoRoute(
    onBackClick: () -> Unit,
    onLogoutClick: () -> Unit,
) {
    val headerState = rememberProfileHeaderState()
    val items = listOf(
        ProfileInfoItem("昵称", headerState.displayName, showArrow = false),
        ProfileInfoItem("用户ID", headerState.displayId, showArrow = false),
    )
    ProfileSubPage(title = "个人信息", onBackClick = onBackClick) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(modifier = Modifier.size(72.dp)) {
                Image(
                    painter = painterResource(R.drawable.profile_personal_avatar),
                    contentDescription = null,
                    modifier = Modifier.size(72.dp)
                )
                Image(
                    painter = painterResource(R.drawable.profile_personal_avatar_edit),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.BottomEnd).size(20.dp)
                )
            }
        }
        items.forEach { item ->
            ProfileListRow(title = item.title, value = item.value, showArrow = item.showArrow)
        }
        ProfilePrimaryButton(text = "退出登录", onClick = onLogoutClick)
    }
}

// The user's own invite code, the same one the invite preview copies.
@Composable
fun ProfileReferralCodeRoute(onBackClick: () -> Unit) {
    val item = ProfileInfoItem("我的推荐码", "BRALATIX-2026", showArrow = false)
    ProfileSubPage(title = "推荐码", onBackClick = onBackClick) {
        ProfileListRow(title = item.title, value = item.value, showArrow = item.showArrow)
    }
}

// Alipay binding and logout; only the rows marked clickable respond.
@Composable
fun ProfileAccountSecurityRoute(
    onBackClick: () -> Unit,
    onBindAlipayClick: () -> Unit,
    onLogoutAccountClick: () -> Unit,
) {
    val items = listOf(
        AccountSecurityItem("绑定支付宝", "未绑定", clickable = true) to onBindAlipayClick,
        AccountSecurityItem("退出登录", "", clickable = true) to onLogoutAccountClick,
    )
    ProfileSubPage(title = "账号与安全", onBackClick = onBackClick) {
        items.forEach { (item, onClick) ->
            ProfileListRow(
                title = item.title,
                value = item.value,
                showArrow = item.clickable,
                onClick = if (item.clickable) onClick else null
            )
        }
    }
}

@Composable
fun ProfileBindAlipayRoute(onBackClick: () -> Unit) {
    val item = ProfileInfoItem("支付宝账号", "未绑定", showArrow = false)
    ProfileSubPage(title = "绑定支付宝", onBackClick = onBackClick) {
        ProfileListRow(title = item.title, value = item.value, showArrow = item.showArrow)
    }
}

@Composable
fun ProfileFeedbackHelpRoute(onBackClick: () -> Unit) {
    ProfileSubPage(title = "反馈与帮助", onBackClick = onBackClick) {
        Image(
            painter = painterResource(R.drawable.profile_feedback_banner),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
