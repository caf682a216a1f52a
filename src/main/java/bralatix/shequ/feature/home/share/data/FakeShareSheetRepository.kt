/*
 * Supplies share-sheet content from hard-coded values rather than any remote or stored source.
 * Every call to fetchContent wraps a fixed title, a toast message and five options in
 * AppResult.Success, so callers never receive an error from it.
 */
package bralatix.shequ.feature.home.share.data

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.home.share.domain.model.ShareOption
import bralatix.shequ.feature.home.share.domain.model.ShareOptionType
import bralatix.shequ.feature.home.share.domain.model.ShareSheetContent
import javax.inject.Inject

class FakeShareSheetRepository @Inject constructor() : ShareSheetRepository {
    /**
     * Builds a new content object on each call. The options follow the enum's declaration order,
     * with exactly one entry per ShareOptionType.
     */
    override suspend fun fetchContent(): AppResult<ShareSheetContent> = AppResult.Success(
        ShareSheetContent(
            title = "分享至",
            toastMessage = "已复制链接",
            options = listOf(
                ShareOption(type = ShareOptionType.WeChat, label = "微信"),
                ShareOption(type = ShareOptionType.Moments, label = "朋友圈"),
                ShareOption(type = ShareOptionType.Douyin, label = "抖音好友"),
                ShareOption(type = ShareOptionType.Poster, label = "海报分享"),
                ShareOption(type = ShareOptionType.CopyLink, label = "复制链接"),
            ),
        ),
    )
}
