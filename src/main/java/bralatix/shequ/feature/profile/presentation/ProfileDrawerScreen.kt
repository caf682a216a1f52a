package bralatix.shequ.feature.profile.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.R

// The profile's settings list; each entry hands over to the screen the caller opens.
@Composable
fun ProfileDrawerRoute(
    onBackClick: () -> Unit,
    onPersonalInfoClick: () -> Unit,
    onReferralCodeClick: () -> Unit,
    onAccountSecurityClick: () -> Unit,
    onFeedbackHelpClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    val entries = listOf(
        ProfileDrawerMenuItem(R.drawable.profile_drawer_personal_info, "个人信息") to onPersonalInfoClick,
        ProfileDrawerMenuItem(R.drawable.profile_drawer_referral_code, "推荐码") to onReferralCodeClick,
        ProfileDrawerMenuItem(R.drawable.profile_drawer_account_security, "账号与安全") to onAccountSecurityClick,
        ProfileDrawerMenuItem(R.drawable.profile_drawer_feedback_help, "反馈与帮助") to onFeedbackHelpClick,
        ProfileDrawerMenuItem(R.drawable.profile_drawer_privacy_policy, "隐私政策") to onPrivacyPolicyClick,
    )
    ProfileSubPage(title = "设置", onBackClick = onBackClick) {
        entries.forEach { (item, onClick) ->
            ProfileListRow(
                title = item.title,
                value = item.trailing,
                iconRes = item.iconRes,
                showArrow = true,
                onClick = onClick
            )
        }
    }
}
