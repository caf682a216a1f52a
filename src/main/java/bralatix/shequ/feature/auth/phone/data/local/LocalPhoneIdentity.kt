package bralatix.shequ.feature.auth.phone.data.local

/**
 * 登录页可直接展示的本机号码信息快照。
 */
data class LocalPhoneIdentity(
    val carrierText: String? = null,
    val maskedPhone: String? = null,
    val rawPhoneNumber: String? = null,
)
