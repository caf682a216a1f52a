package bralatix.shequ.feature.theater.newreleases.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import bralatix.shequ.R
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent

/**
 * Renders the screen with fixed, already-loaded content (isLoading false), so the loaded layout
 * shows without a repository. The second card leaves out footerIconRes and takes its constructor
 * default, so both the given-icon and default-icon cases appear. The fourth content argument
 * repeats one entry of the tab list.
 */
val theaterNewReleasesPreviewContent: @Composable () -> Unit = {
        TheaterNewReleasesScreen(
            TheaterNewReleasesUiState(
                isLoading = false,
                content = TheaterNewReleasesContent(
                    "搜索相关影片",
                    "搜索",
                    listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
                    "新剧",
                    "猜你喜欢",
                    listOf(
                        TheaterNewReleaseCard(
                            dramaId = 1,
                            title = "孤舟",
                            tagText = "新剧",
                            tagBackgroundColor = Color(0xFF26B320),
                            tagTextColor = Color(0xFF161E31),
                            footerText = "1249万热度 · 古言",
                            footerIconRes = R.drawable.theater_home_heat_icon,
                            cardGradientStart = Color(0xFF4B525C),
                            cardGradientEnd = Color(0xFF1D2128)
                        ),
                        TheaterNewReleaseCard(
                            dramaId = 2,
                            title = "淬火年代",
                            tagText = "欢乐首发",
                            tagBackgroundColor = Color(0xFF2FC6FF),
                            tagTextColor = Color.White,
                            footerText = "今日上新 · 都市情感",
                            cardGradientStart = Color(0xFF45566C),
                            cardGradientEnd = Color(0xFF171C23)
                        )
                    )
                )
            )
        )
    }
