/*
 * Lists the share targets that a ShareOption can refer to.
 */
package bralatix.shequ.feature.home.share.domain.model

enum class ShareOptionType {
    WeChat,
    Moments,
    Douyin,
    Poster,
    CopyLink,
}
