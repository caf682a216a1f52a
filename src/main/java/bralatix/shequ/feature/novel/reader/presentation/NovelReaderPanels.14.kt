package bralatix.shequ.feature.novel.reader.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bralatix.shequ.core.content.SelectedNovelContent
import bralatix.shequ.core.ui.component.noRippleClickable
import bralatix.shequ.core.ui.theme.HappyCommunityTheme
import bralatix.shequ.feature.home.recommendation.presentation.pxX
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.home.recommendation.presentation.scaled

// A settings line: a grey label on the left and the given control on the right.
@Composable
private fun SettingRow(
    label: String,
    scaleX: Float,
    scaleY: Float,
    textScale: Float,
    content: @Composable () -> Unit
) {
    // SpaceBetween pins the label to the start and the control to the end; padding scales per
    // axis, so horizontal and vertical insets can differ.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = pxX(15f, scaleX), vertical = pxY(16f, scaleY)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = label,
                color = Color(0xFF7E838F),
                style = TextStyle(
                    fontSize = scaled(12.sp, textScale),
                    lineHeight = scaled(12.sp, textScale)
                )
            )
            content()
        }
    )
}

/**
 * A clickable icon above a caption. The selected flag changes only the caption colour (white when
 * selected, grey otherwise); the icon stays the same. The icon is a drawable resource id.
 */
@Composable
private fun ReaderActionItem(
    label: String,
    icon: Int,
    scaleX: Float,
    textScale: Float,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier.noRippleClickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both sides use the horizontal scale, so the icon stays square.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(pxX(20f, scaleX))
        )
        // This 8.dp gap is fixed and does not follow scaleX or textScale.
        Text(
            text = label,
            modifier = Modifier.padding(top = 8.dp),
            color = if (selected) Color.White else Color(0xFF7E838F),
            style = TextStyle(
                fontSize = scaled(10.sp, textScale),
                lineHeight = scaled(10.sp, textScale)
            )
        )
    }
}

/**
 * Renders at 360x800 dp at 480 dpi.
 */
@Preview(device = "spec:id=reference_phone,shape=Normal,width=360,height=800,unit=dp,dpi=480", showBackground = true)
@Composable
private fun ReaderPagePreview() {
    HappyCommunityTheme {
    }
}

// Readers and writers for the delegated states used by the routes and screens.
private fun unwrapNovelReaderPageState(state: androidx.compose.runtime.State<NovelReaderPageUiState>): NovelReaderPageUiState = state.value

/**
 * Reading value while composing makes the caller recompose whenever this state changes.
 */
private fun unwrapCatalogState(state: androidx.compose.runtime.State<ReaderCatalogUiState>): ReaderCatalogUiState = state.value

private fun unwrapVolumeExpandedCatalogState(state: androidx.compose.runtime.State<ReaderCatalogUiState>): ReaderCatalogUiState = state.value

private fun unwrapReaderSettingsState(state: androidx.compose.runtime.State<ReaderSettingsUiState>): ReaderSettingsUiState = state.value

private fun unwrapSelectedNovelContent(state: androidx.compose.runtime.State<SelectedNovelContent>): SelectedNovelContent = state.value

private fun unwrapSelectedNovelTimestamp(state: State<Long>): Long = state.value

/**
 * Setting value recomposes everything that reads this state, and only when the new title differs
 * from the current one.
 */
private fun assignNovelTitle(state: MutableState<String>, value: String) {
    state.value = value
}
