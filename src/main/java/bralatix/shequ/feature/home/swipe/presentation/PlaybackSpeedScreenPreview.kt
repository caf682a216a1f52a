/*
 * Renders a design-time preview of the playback speed screen in its loaded state, with a fixed
 * option list and no repository. The navigate-back and select callbacks do nothing, so the preview
 * never changes state when the options are tapped.
 */
package bralatix.shequ.feature.home.swipe.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedContent
import bralatix.shequ.feature.home.swipe.domain.model.PlaybackSpeedOption

@Preview(showBackground = true)
@Composable
private fun PlaybackSpeedScreenPreview() {
    // The first three PlaybackSpeedContent arguments are passed by position, so what each string
    // fills depends on that class's parameter order. Exactly one option, the last but one, is
    // marked selected.
    val uiState = PlaybackSpeedUiState(
        isLoading = false,
        content = PlaybackSpeedContent(
            "第2集",
            "倍速",
            "倍速",
            options = listOf(
                PlaybackSpeedOption(label = "3.0x", isSelected = false),
                PlaybackSpeedOption(label = "2.0x", isSelected = false),
                PlaybackSpeedOption(label = "1.5x", isSelected = false),
                PlaybackSpeedOption(label = "1.25x", isSelected = false),
                PlaybackSpeedOption(label = "1.0x（默认）", isSelected = true),
                PlaybackSpeedOption(label = "0.75x", isSelected = false),
            ),
        ),
    )

    PlaybackSpeedScreen(
        uiState = uiState,
        onNavigateBack = {},
        onSelectOption = {},
    )
}
