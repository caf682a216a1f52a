/*
 * Supplies a fixed sample state to FilterScreen so the screen can be rendered without a view model
 * or repository. The state holds two option categories of six options each and three drama cards,
 * and is already out of loading.
 */
package bralatix.shequ.feature.search.filter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import bralatix.shequ.feature.search.filter.domain.model.FilterCategory
import bralatix.shequ.feature.search.filter.domain.model.FilterContent
import bralatix.shequ.feature.search.filter.domain.model.FilterDramaCard

/**
 * Stored as a composable lambda, so it only draws when invoked inside a composition. Because the
 * state is built directly, the cards are shown exactly as listed, and no selection or filtering
 * logic runs.
 */
internal val filterPreviewContent: @Composable (() -> Unit) = @Composable {
    // The selectedOptions and errorMessage fields keep their defaults, so nothing is preselected
    // and no error appears.
    FilterScreen(
        uiState = FilterUiState(
            isLoading = false,
            content = FilterContent(
                "筛选",
                listOf(
                    FilterCategory(
                        "全部主题",
                        listOf("现言", "女性成长", "奇幻", "脑洞", "战神", "古言")
                    ),
                    FilterCategory(
                        "全部设定",
                        listOf("打脸虐渣", "大男主", "大女主", "马甲", "重生", "穿越")
                    )
                ),
                listOf(
                    FilterDramaCard(
                        1L,
                        "淬火年代",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        Color(0xFF4B525D),
                        Color(0xFF1D2128)
                    ),
                    FilterDramaCard(
                        2L,
                        "山楂树之恋",
                        null,
                        null,
                        Color.Transparent,
                        Color.White,
                        "1249万热度",
                        Color(0xFF4F4338),
                        Color(0xFF1C1816)
                    ),
                    FilterDramaCard(
                        3L,
                        "拜托了，身体里...",
                        null,
                        "爆剧",
                        Color(0xFFF94B9B),
                        Color.White,
                        "1249万热度",
                        Color(0xFF5D4356),
                        Color(0xFF1D171C)
                    )
                )
            )
        )
    )
}
