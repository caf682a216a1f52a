/*
 * Holds the sheet title, a toast message and the ordered options.
 */
package bralatix.shequ.feature.home.share.domain.model

data class ShareSheetContent(
    val title: String,
    val toastMessage: String,
    val options: List<ShareOption>,
)
