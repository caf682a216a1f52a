/*
 * Holds one composable lambda, created once with its object, that draws TheaterRankingScreen from
 * a hard-coded, already-loaded state. No repository or view model is involved. The state has
 * isLoading false and a content with five tabs and two ranked cards, so every invocation inside a
 * composition shows the same screen.
 */
package bralatix.shequ.feature.theater.ranking.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingCard
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent

// Shared composable lambda that renders the ranking screen with fixed sample content.
@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsTheaterRankingScreenKt {
    internal val previewContent: @Composable (() -> Unit) =
        @Composable {
            // selectedTab equals the third entry of tabs. Each card pairs a dramaId with its rank,
            // 1L with 1 and 2L with 2, and has its own overlay start and card gradient colors,
            // while both overlays end at Color.Transparent.
            TheaterRankingScreen(
                uiState =
                    TheaterRankingUiState(
                        isLoading = false,
                        content =
                            TheaterRankingContent(
                                searchPlaceholder = "搜索相关影片",
                                searchActionText = "搜索",
                                tabs =
                                    listOf(
                                        "精选",
                                        "新剧",
                                        "排行榜",
                                        "热播",
                                        "经典好剧",
                                    ),
                                selectedTab = "排行榜",
                                sectionTitle = "猜你喜欢",
                                cards =
                                    listOf(
                                        TheaterRankingCard(
                                            dramaId = 1L,
                                            rank = 1,
                                            title = "我真没想重生啊",
                                            hotValueText = "553万热搜值",
                                            overlayStartColor = Color(0x80F94B9B),
                                            overlayEndColor = Color.Transparent,
                                            cardGradientStart = Color(0xFF5F4B58),
                                            cardGradientEnd = Color(0xFF1C171B),
                                        ),
                                        TheaterRankingCard(
                                            dramaId = 2L,
                                            rank = 2,
                                            title = "丑妃真身曝光后，暴君他...",
                                            hotValueText = "553万热搜值",
                                            overlayStartColor = Color(0x80FFC410),
                                            overlayEndColor = Color.Transparent,
                                            cardGradientStart = Color(0xFF5B5341),
                                            cardGradientEnd = Color(0xFF1D1A15),
                                        ),
                                    ),
                            ),
                    ),
            )
        }
}
