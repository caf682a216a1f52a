/*
 * Keeps a composable lambda that renders the add-to-favorites screen with fixed, already-loaded
 * sample content and a dismiss handler that does nothing.
 */
package bralatix.shequ.feature.home.favorite.presentation

import androidx.compose.runtime.Composable

import bralatix.shequ.feature.home.favorite.domain.model.AddToFavoritesContent

/**
 * Because this is an object, previewContent is built once and shared by every reference.
 */
internal object ComposableSingletons {
    // Screen content with sample data, used for previews.
    val previewContent: @Composable () -> Unit = {
        AddToFavoritesScreen(
            uiState = AddToFavoritesUiState(
                isLoading = false,
                content = AddToFavoritesContent(
                    title = "是否将本书加入收藏",
                    highlightedCountText = "1.9万人",
                    descriptionText = "将《都市：修仙十年，下山即无敌》加入收藏",
                    confirmText = "加入收藏",
                    dismissText = "下次再说",
                ),
            ),
            onDismiss = {},
        )
    }
}
