/*
 * Supplies a fixed new-releases page from in-memory literals through the same repository contract
 * that the remote source implements, so no drama SDK call is involved. Every call returns the same
 * Success: five tabs with "新剧" selected, the same header strings as the remote page, and six
 * hard-coded cards. Nothing here can fail or actually suspend, even though the method is declared
 * suspend.
 */
package bralatix.shequ.feature.theater.newreleases.data

import androidx.compose.ui.graphics.Color
import bralatix.shequ.R
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleaseCard
import bralatix.shequ.feature.theater.newreleases.domain.model.TheaterNewReleasesContent
import javax.inject.Inject

/**
 * Has no dependencies, so its injected constructor takes nothing, and each call builds a new
 * content object instead of reusing one. The tag colour pairs match the ones the remote source
 * picks by position: a green background with dark text for "新剧", and a blue background with white
 * text for "欢乐首发". When the remote header strings, tabs or palette change, they need the same
 * change here for the two sources to keep looking alike.
 */
class FakeTheaterNewReleasesRepository @Inject constructor() : TheaterNewReleasesRepository {

    /**
     * Ids 1–6 stay distinct even though titles repeat. The gradients follow the remote palette
     * order, so card n matches remote index n−1. Cards without footerIconRes use the constructor
     * default. No card sets a cover URL. The badges here do not follow the remote even/odd rule.
     * For example, card 6 shows "欢乐首发" with a heat footer and heat icon.
     */
    override suspend fun fetchContent(): AppResult<TheaterNewReleasesContent> =
        AppResult.Success(
            TheaterNewReleasesContent(
                searchPlaceholder = "搜索相关影片",
                searchActionText = "搜索",
                tabs = listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
                selectedTab = "新剧",
                sectionTitle = "猜你喜欢",
                cards = listOf(
                    TheaterNewReleaseCard(
                        dramaId = 1L,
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
                        dramaId = 2L,
                        title = "淬火年代",
                        tagText = "欢乐首发",
                        tagBackgroundColor = Color(0xFF2FC6FF),
                        tagTextColor = Color.White,
                        footerText = "今日上新 · 都市情感",
                        cardGradientStart = Color(0xFF45566C),
                        cardGradientEnd = Color(0xFF171C23)
                    ),
                    TheaterNewReleaseCard(
                        dramaId = 3L,
                        title = "我真没想重生啊",
                        tagText = "欢乐首发",
                        tagBackgroundColor = Color(0xFF2FC6FF),
                        tagTextColor = Color.White,
                        footerText = "今日上新 · 古偶",
                        cardGradientStart = Color(0xFF5E4955),
                        cardGradientEnd = Color(0xFF1B171C)
                    ),
                    TheaterNewReleaseCard(
                        dramaId = 4L,
                        title = "孤舟",
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        footerText = "1249万热度 · 古言",
                        footerIconRes = R.drawable.theater_home_heat_icon,
                        cardGradientStart = Color(0xFF374451),
                        cardGradientEnd = Color(0xFF151A20)
                    ),
                    TheaterNewReleaseCard(
                        dramaId = 5L,
                        title = "孤舟",
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        footerText = "1249万热度 · 古言",
                        footerIconRes = R.drawable.theater_home_heat_icon,
                        cardGradientStart = Color(0xFF4A4338),
                        cardGradientEnd = Color(0xFF1C1916)
                    ),
                    TheaterNewReleaseCard(
                        dramaId = 6L,
                        title = "淬火年代",
                        tagText = "欢乐首发",
                        tagBackgroundColor = Color(0xFF2FC6FF),
                        tagTextColor = Color.White,
                        footerText = "1249万热度 · 都市情感",
                        footerIconRes = R.drawable.theater_home_heat_icon,
                        cardGradientStart = Color(0xFF47515D),
                        cardGradientEnd = Color(0xFF191E25)
                    )
                )
            )
        )
}
