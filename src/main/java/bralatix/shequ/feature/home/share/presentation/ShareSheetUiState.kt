/*
 * Starts as loading with no content, and content stays null if the fetch fails.
 */
package bralatix.shequ.feature.home.share.presentation

import bralatix.shequ.feature.home.share.domain.model.ShareSheetContent

data class ShareSheetUiState(
    val isLoading: Boolean = true,
    val content: ShareSheetContent? = null,
)
