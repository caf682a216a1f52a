package bralatix.shequ.feature.theater.newreleases.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import bralatix.shequ.R
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent

/**
 * Renders the screen with fixed, already-loaded content (isLoading false), so the loaded layout
 * shows without a repository. The second card leaves out heatIconRes and takes its constructor
 * default, so both the given-icon and default-icon cases appear. The fourth content argument
 * repeats one entry of the tab list.
 */
val lambda: @Composable () -> Unit = {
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
                            id = 1,
                            title = "孤舟",
                            badge = "新剧",
                            topColor = Color(0xFF26B320),
                            bottomColor = Color(0xFF161E31),
                            metaText = "1249万热度 · 古言",
                            heatIconRes = R.drawable.theater_home_heat_icon,
                            heatTextColor = Color(0xFF4B525C),
                            heatChipColor = Color(0xFF1D2128)
                        ),
                        TheaterNewReleaseCard(
                            id = 2,
                            title = "淬火年代",
                            badge = "欢乐首发",
                            topColor = Color(0xFF2FC6FF),
                            bottomColor = Color.White,
                            metaText = "今日上新 · 都市情感",
                            heatTextColor = Color(0xFF45566C),
                            heatChipColor = Color(0xFF171C23)
                        )
                    )
                )
            )
        )
    }
