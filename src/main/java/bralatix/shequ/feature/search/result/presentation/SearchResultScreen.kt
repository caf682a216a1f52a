package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * Query edits and search go to the view model; navigation and retry are left to the caller.
 */
@Composable
fun SearchResultRoute(
    viewModel: SearchResultViewModel,
    onBackClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onChallengeClick: (Long) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, so a backgrounded screen stops
    // receiving state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    SearchResultScreen(
        uiState = uiState,
        onQueryChange = viewModel::onQueryChange,
        onSearchClick = viewModel::search,
        onBackClick = onBackClick,
        onFilterClick = onFilterClick,
        onSortClick = onSortClick,
        onRetryClick = onRetryClick,
        onChallengeClick = onChallengeClick,
    )
}

/**
 * Every callback defaults to a no-op, so the screen can be shown from a state alone.
 */
@Composable
fun SearchResultScreen(
    uiState: SearchResultUiState,
    onQueryChange: (String) -> Unit = {},
    onSearchClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onSortClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onChallengeClick: (Long) -> Unit = {},
) {
    // Nothing is drawn until content is available.
    val content = uiState.content ?: return
    // BoxWithConstraints hands its measured size to the content through scope = this, so the
    // layout can adapt to the space available.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0F1116)),
    ) {
        SearchResultContent(
            content = content,
            state = uiState,
            onQueryChange = onQueryChange,
            onSearchClick = onSearchClick,
            onBackClick = onBackClick,
            onFilterClick = onFilterClick,
            onSortClick = onSortClick,
            onRetryClick = onRetryClick,
            onChallengeClick = onChallengeClick,
            scope = this,
        )
    }
}
