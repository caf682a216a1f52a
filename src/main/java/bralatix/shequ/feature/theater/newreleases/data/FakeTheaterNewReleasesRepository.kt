package bralatix.shequ.feature.theater.newreleases.data

import androidx.compose.ui.graphics.Color
import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent
import javax.inject.Inject

/**
 * Fixed sample data that never fails. It uses the same tabs, selected tab, section title and badge
 * styles as the remote repository, so screens can be built without the SDK.
 */
class FakeTheaterNewReleasesRepository @Inject constructor() : TheaterNewReleasesRepository {

    /**
     * Ids 1–6 stay distinct even though titles repeat. The gradients follow the remote palette
     * order, so card n matches remote index n−1. Cards without heatIconRes use the constructor
     * default. No card sets a cover URL. The badges here do not follow the remote even/odd rule.
     * For example, card 6 shows "欢乐首发" with a heat footer and heat icon.
     */
    override suspend fun fetchContent(): AppResult<TheaterNewReleasesContent> =
        AppResult.Success(
            TheaterNewReleasesContent(
                searchHint = "搜索相关影片",
                searchButtonLabel = "搜索",
                tabs = listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
                selectedTabId = "新剧",
                sectionTitle = "猜你喜欢",
                items = listOf(
                    TheaterNewReleaseCard(
                        id = 1L,
                        title = "孤舟",
                        badgeText = "新剧",
                        badgeContainerColor = Color(0xFF26B320),
                        badgeContentColor = Color(0xFF161E31),
                        footerText = "1249万热度 · 古言",
                        heatIconRes = R.drawable.theater_home_heat_icon,
                        gradientStart = Color(0xFF4B525C),
                        gradientEnd = Color(0xFF1D2128)
                    ),
                    TheaterNewReleaseCard(
                        id = 2L,
                        title = "淬火年代",
                        badgeText = "欢乐首发",
                        badgeContainerColor = Color(0xFF2FC6FF),
                        badgeContentColor = Color.White,
                        footerText = "今日上新 · 都市情感",
                        gradientStart = Color(0xFF45566C),
                        gradientEnd = Color(0xFF171C23)
                    ),
                    TheaterNewReleaseCard(
                        id = 3L,
                        title = "我真没想重生啊",
                        badgeText = "欢乐首发",
                        badgeContainerColor = Color(0xFF2FC6FF),
                        badgeContentColor = Color.White,
                        footerText = "今日上新 · 古偶",
                        gradientStart = Color(0xFF5E4955),
                        gradientEnd = Color(0xFF1B171C)
                    ),
                    TheaterNewReleaseCard(
                        id = 4L,
                        title = "孤舟",
                        badgeText = "新剧",
                        badgeContainerColor = Color(0xFF26B320),
                        badgeContentColor = Color(0xFF161E31),
                        footerText = "1249万热度 · 古言",
                        heatIconRes = R.drawable.theater_home_heat_icon,
                        gradientStart = Color(0xFF374451),
                        gradientEnd = Color(0xFF151A20)
                    ),
                    TheaterNewReleaseCard(
                        id = 5L,
                        title = "孤舟",
                        badgeText = "新剧",
                        badgeContainerColor = Color(0xFF26B320),
                        badgeContentColor = Color(0xFF161E31),
                        footerText = "1249万热度 · 古言",
                        heatIconRes = R.drawable.theater_home_heat_icon,
                        gradientStart = Color(0xFF4A4338),
                        gradientEnd = Color(0xFF1C1916)
                    ),
                    TheaterNewReleaseCard(
                        id = 6L,
                        title = "淬火年代",
                        badgeText = "欢乐首发",
                        badgeContainerColor = Color(0xFF2FC6FF),
                        badgeContentColor = Color.White,
                        footerText = "1249万热度 · 都市情感",
                        heatIconRes = R.drawable.theater_home_heat_icon,
                        gradientStart = Color(0xFF47515D),
                        gradientEnd = Color(0xFF191E25)
                    )
                )
            )
        )
}
