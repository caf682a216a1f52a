package bralatix.shequ.feature.profile.presentation

/** 消息通知列表项：标题、摘要和发布时间文本。 */
internal data class ProfileMessageItem(
    val title: String,
    val summary: String,
    val publishTime: String,
)
