package bralatix.shequ.feature.home.share.presentation

import androidx.compose.runtime.Composable
import bralatix.shequ.feature.home.share.domain.model.ShareOption
import bralatix.shequ.feature.home.share.domain.model.ShareOptionType
import bralatix.shequ.feature.home.share.domain.model.ShareSheetContent

/**
 * Share sheet content with sample options, used for previews.
 */
internal val shareSheetPreviewContent: @Composable () -> Unit = {
    val previewState = ShareSheetUiState(
        isLoading = false,
        content = ShareSheetContent(
            title = "分享至",
            toastMessage = "已复制链接",
            options = listOf(
                ShareOption(ShareOptionType.WeChat, "微信"),
                ShareOption(ShareOptionType.Moments, "朋友圈"),
                ShareOption(ShareOptionType.Douyin, "抖音好友"),
                ShareOption(ShareOptionType.Poster, "海报分享"),
                ShareOption(ShareOptionType.CopyLink, "复制链接"),
            ),
        ),
    )
    ShareSheetScreen(
        uiState = previewState,
        onNavigateBack = {},
    )
}
