package bralatix.shequ.feature.profile.presentation

/** 信息菜单项：标题、当前值和是否显示入口箭头。 */
internal data class ProfileInfoItem(
    val title: String,
    val value: String,
    val showArrow: Boolean = true,
)
