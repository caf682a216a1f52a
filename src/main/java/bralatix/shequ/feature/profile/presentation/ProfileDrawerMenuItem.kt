package bralatix.shequ.feature.profile.presentation

/** 抽屉菜单项：图标、标题和可选尾部说明。 */
internal data class ProfileDrawerMenuItem(
    val iconRes: Int,
    val title: String,
    val trailing: String? = null,
)
