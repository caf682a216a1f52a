/*
 * Returns a fixed TheaterHomeContent built in code. It makes no network call and uses no cache.
 * The content has the same shape as the remote repository's output. The only input it uses is
 * categoryId, which becomes the selected tab id even if it matches none of the four tabs. The tabs
 * follow the remote convention: the first tab has a null id and stands for the unfiltered view.
 * Each card's gradient pair is one of the five pairs in the remote repository's gradientFor
 * palette.
 */
package bralatix.shequ.feature.theater.home.data

import androidx.compose.ui.graphics.Color
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.home.domain.model.TheaterCard
import bralatix.shequ.feature.theater.home.domain.model.TheaterCategory
import bralatix.shequ.feature.theater.home.domain.model.TheaterHomeContent
import javax.inject.Inject

class FakeTheaterHomeRepository @Inject constructor() : TheaterHomeRepository {
    /**
     * It never suspends, fails or reads any clock, so every call returns Success. Each call builds
     * new objects, but they are equal for the same categoryId.
     */
    override suspend fun fetchContent(categoryId: String?): AppResult<TheaterHomeContent> {
        // Most arguments are positional, so they depend on the declared parameter order of
        // TheaterHomeContent and TheaterCard; only the gradient colors are named. The cards carry
        // ids 1 to 6. Ids 1 and 4 share a title, and so do ids 3 and 5, but their ids stay
        // distinct, so anything keyed by shortplayId still sees six cards.
        return AppResult.Success(
            TheaterHomeContent(
                "搜索相关影片",
                "搜索",
                listOf(
                    TheaterCategory(id = null, name = "全部"),
                    TheaterCategory(id = "都市", name = "都市"),
                    TheaterCategory(id = "悬疑", name = "悬疑"),
                    TheaterCategory(id = "玄幻", name = "玄幻"),
                ),
                categoryId,
                1L,
                "江城往事",
                "新剧",
                "都市生活",
                "更新至88集",
                null,
                listOf(
                    TheaterCard(
                        1L,
                        "孤舟",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        "古风权谋·热播榜 No.5",
                        Color(0x1AFFC410),
                        Color(0xFFFFC410),
                        "",
                        cardGradientStart = Color(0xFF38414C),
                        cardGradientEnd = Color(0xFF14171D),
                    ),
                    TheaterCard(
                        2L,
                        "春色寄情人",
                        null,
                        "爆剧",
                        Color(0xFFF94B9B),
                        Color.White,
                        "1249万热度",
                        "热评",
                        Color(0x1AF94B9B),
                        Color(0xFFF94B9B),
                        "热评第一条文字热评第一...",
                        cardGradientStart = Color(0xFF5A3552),
                        cardGradientEnd = Color(0xFF1A151C),
                    ),
                    TheaterCard(
                        3L,
                        "淬火年代",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        "古风权谋·热播榜 No.5",
                        Color(0x1AFFC410),
                        Color(0xFFFFC410),
                        "",
                        cardGradientStart = Color(0xFF3A4350),
                        cardGradientEnd = Color(0xFF171A20),
                    ),
                    TheaterCard(
                        4L,
                        "孤舟",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        "古风权谋·热播榜 No.5",
                        Color(0x1AFFC410),
                        Color(0xFFFFC410),
                        "",
                        cardGradientStart = Color(0xFF38414C),
                        cardGradientEnd = Color(0xFF14171D),
                    ),
                    TheaterCard(
                        5L,
                        "淬火年代",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        "古风权谋·热播榜 No.5",
                        Color(0x1AFFC410),
                        Color(0xFFFFC410),
                        "",
                        cardGradientStart = Color(0xFF304457),
                        cardGradientEnd = Color(0xFF131920),
                    ),
                    TheaterCard(
                        6L,
                        "山楂树之恋",
                        null,
                        "新剧",
                        Color(0xFF26B320),
                        Color(0xFF161E31),
                        "1249万热度",
                        "古风权谋·热播榜 No.5",
                        Color(0x1AFFC410),
                        Color(0xFFFFC410),
                        "",
                        cardGradientStart = Color(0xFF4F4034),
                        cardGradientEnd = Color(0xFF1D1916),
                    ),
                ),
            ),
        )
    }
}
