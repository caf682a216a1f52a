/*
 * Provides one composable lambda that draws the theater home screen from a loaded state with fixed
 * sample content written directly in the code. Nothing is fetched, and no callbacks are wired in,
 * so the lambda only shows layout and styling. Invoking the lambda builds a TheaterHomeUiState and
 * passes it straight to TheaterHomeScreen.
 */
package bralatix.shequ.feature.theater.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import bralatix.shequ.feature.theater.home.domain.model.TheaterCard
import bralatix.shequ.feature.theater.home.domain.model.TheaterCategory
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent

/**
 * The object's only member is a property holding a lambda, not a function. It is evaluated once
 * when the object initialises, and it re-creates the whole sample state each time it is invoked
 * during composition.
 */
@Suppress("unused")
internal object ComposableSingletons {
    // Preview content for the theater home screen with sample tabs and cards.
    val previewContent: @Composable (() -> Unit) =
        @Composable {
                // Only state is passed, so any other TheaterHomeScreen parameters take their
                // defaults. The state has isLoading false, non-null content and the default null
                // errorMessage. heroCoverImage is left at its null default. selectedTabId is null
                // and the first tab's id is null, so the drag handler's lookup resolves to index
                // 0, and a rightward swipe there requests the filter. The first card gives eleven
                // positional arguments and then names cardGradientStart and cardGradientEnd. The
                // second card passes eighteen positionally, so the four parameters the first card
                // skips must have defaults. Paired colours such as 0x1AF94B9B and 0xFFF94B9B share
                // RGB and differ only in the alpha byte.
                TheaterHomeScreen(
                        state =
                                TheaterHomeUiState(
                                        isLoading = false,
                                        content =
                                                TheaterHomeContent(
                                                        searchPlaceholder = "搜索相关影片",
                                                        searchActionText = "搜索",
                                                        tabs =
                                                                listOf(
                                                                        TheaterCategory(
                                                                                null,
                                                                                "全部"
                                                                        ),
                                                                        TheaterCategory(
                                                                                "都市",
                                                                                "都市"
                                                                        ),
                                                                        TheaterCategory(
                                                                                "悬疑",
                                                                                "悬疑"
                                                                        ),
                                                                        TheaterCategory(
                                                                                "玄幻",
                                                                                "玄幻"
                                                                        )
                                                                ),
                                                        selectedTabId = null,
                                                        heroDramaId = 1L,
                                                        heroTitle = "江城往事",
                                                        heroBadgeText = "新剧",
                                                        heroCategoryText = "都市生活",
                                                        heroEpisodeText = "更新至88集",
                                                        cards =
                                                                listOf(
                                                                        TheaterCard(
                                                                                1L,
                                                                                "孤舟",
                                                                                null,
                                                                                "新剧",
                                                                                Color(
                                                                                        0xFF26B320
                                                                                ),
                                                                                Color(
                                                                                        0xFF161E31
                                                                                ),
                                                                                "1249万热度",
                                                                                "古风权谋·热播榜 No.5",
                                                                                Color(
                                                                                        0x1AFFC410
                                                                                ),
                                                                                Color(
                                                                                        0xFFFFC410
                                                                                ),
                                                                                "",
                                                                                cardGradientStart =
                                                                                        Color(
                                                                                                0xFF38414C
                                                                                        ),
                                                                                cardGradientEnd =
                                                                                        Color(
                                                                                                0xFF14171D
                                                                                        )
                                                                        ),
                                                                        TheaterCard(
                                                                                2L,
                                                                                "春色寄情人",
                                                                                null,
                                                                                "爆剧",
                                                                                Color(
                                                                                        0xFFF94B9B
                                                                                ),
                                                                                Color.White,
                                                                                "1249万热度",
                                                                                "热评",
                                                                                Color(
                                                                                        0x1AF94B9B
                                                                                ),
                                                                                Color(
                                                                                        0xFFF94B9B
                                                                                ),
                                                                                "",
                                                                                "热评",
                                                                                Color(
                                                                                        0x1AF94B9B
                                                                                ),
                                                                                Color(
                                                                                        0xFFF94B9B
                                                                                ),
                                                                                "热评第一条文字热评第一...",
                                                                                Color(
                                                                                        0xFF5A3552
                                                                                ),
                                                                                Color(
                                                                                        0xFF1A151C
                                                                                )
                                                                        )
                                                                )
                                                )
                                )
                )
            }
}
