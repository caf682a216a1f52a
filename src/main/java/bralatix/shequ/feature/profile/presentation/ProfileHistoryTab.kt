/*
 * Defines the three profile content tabs, each with its display title.
 */
package bralatix.shequ.feature.profile.presentation

/** 个人页内容 Tab：历史、收藏和点赞。 */
internal enum class ProfileHistoryTab(val title: String) {
    HISTORY("历史"),
    FAVORITE("收藏"),
    LIKE("点赞"),
}
