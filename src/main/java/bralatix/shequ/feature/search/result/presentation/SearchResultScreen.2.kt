package bralatix.shequ.feature.search.result.presentation

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import bralatix.shequ.feature.home.recommendation.presentation.pxY
import bralatix.shequ.feature.search.result.domain.model.SearchResultContent
import kotlin.math.min

@Composable
private fun BoxWithConstraintsScope.SearchResultBody(
    content: SearchResultContent,
    state: SearchResultUiState,
    onTopBarInput: (String) -> Unit,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onClearClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSortClick: () -> Unit,
    onItemClick: (Long) -> Unit,
) {
    // Scale factors against a 375x812 design frame.
    val widthScale = maxWidth.value / 375f
    val heightScale = maxHeight.value / 812f
    // The smaller of the two factors keeps proportions uniform and the layout inside the frame.
    // For example, on 390x844, width gives 1.04 and height about 1.039, so scale is about 1.039.
    val scale = min(widthScale, heightScale)
    val contentPadding = PaddingValues(bottom = pxY(32f, heightScale))
    // Every captured value is a key, so the list builder is rebuilt whenever the content, state, a
    // scale or a callback changes. Otherwise it would keep stale values.
    val listScope = remember<LazyListScope.() -> Unit>(
        content,
        state,
        widthScale,
        heightScale,
        scale,
        onTopBarInput,
        onBackClick,
        onSearchClick,
        onClearClick,
        onFilterClick,
        onSortClick,
        onItemClick,
    ) {
        {
            // Each section is one item, so the list shows them in this order: top bar, featured,
            // ranking.
            item {
                SearchResultTopBar(
                    content,
                    state.queryText,
                    widthScale,
                    heightScale,
                    scale,
                    onTopBarInput,
                    onBackClick,
                    onSearchClick,
                    onClearClick,
                    onFilterClick,
                    onSortClick,
                )
            }

            item {
                SearchFeaturedSection(
                    content,
                    widthScale,
                    heightScale,
                    scale,
                    onItemClick,
                )
            }

            item {
                SearchRankingSection(
                    content,
                    widthScale,
                    heightScale,
                    scale,
                    onItemClick,
                )
            }
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = contentPadding,
        content = listScope,
    )
}
