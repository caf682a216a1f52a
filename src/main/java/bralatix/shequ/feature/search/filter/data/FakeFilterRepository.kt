/*
 * Supplies a fixed, in-memory filter page: one success result holding the "筛选" title, six option
 * groups and nine drama cards, with no SDK or network call. It implements the same
 * FilterRepository contract as RemoteFilterRepository, so it can stand in wherever a
 * FilterRepository is injected and the screen receives the same FilterContent shape. Every value
 * is a literal rebuilt on each call, so results never differ between calls and no state is shared.
 * No card has a cover image, so the UI must draw these cards from their gradient colours and tag
 * fields alone.
 */
package bralatix.shequ.feature.search.filter.data

import androidx.compose.ui.graphics.Color
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.filter.domain.model.FilterCategory
import bralatix.shequ.feature.search.filter.domain.model.FilterContent
import bralatix.shequ.feature.search.filter.domain.model.FilterDramaCard
import javax.inject.Inject

class FakeFilterRepository @Inject constructor() : FilterRepository {
    /**
     * selectedTheme is ignored: null, a known option or any other text all return the same
     * categories and cards. The body makes no suspending call and has no failure path, so callers
     * only ever receive AppResult.Success from it. The remote version differs here: it narrows the
     * base list when the theme is known.
     */
    override suspend fun fetchContent(selectedTheme: String?): AppResult<FilterContent> {
        // The group titles differ from the remote ones ("全部主题" here, "全部题材" there), so UI code
        // must not match on specific titles. Option text is not unique across groups: "现代" appears
        // under three of them. Card ids 101 to 109 are unique, while the three titles repeat in
        // turn. Each card with a null tagText pairs it with a transparent tag background. heatText
        // is a preformatted literal rather than a formatCount result. filterTokens is never
        // passed, so the FilterDramaCard default applies.
        return AppResult.Success(
            FilterContent(
                title = "筛选",
                categories = listOf(
                    FilterCategory(
                        title = "全部主题",
                        options = listOf("现言", "女性成长", "奇幻", "脑洞", "战神", "古言"),
                    ),
                    FilterCategory(
                        title = "全部设定",
                        options = listOf("打脸虐渣", "大男主", "大女主", "马甲", "重生", "穿越", "现代"),
                    ),
                    FilterCategory(
                        title = "全部背景",
                        options = listOf("现代", "都市", "古代", "乡村", "年代", "职场", "架空"),
                    ),
                    FilterCategory(
                        title = "全部推荐",
                        options = listOf("最新上架", "最高热度", "最高收藏"),
                    ),
                    FilterCategory(
                        title = "全部受众",
                        options = listOf("男频", "女频"),
                    ),
                    FilterCategory(
                        title = "全部时间",
                        options = listOf("7天内上新", "14天内上新", "30天内上新", "90天内上新", "复仇", "现代"),
                    ),
                ),
                cards = listOf(
                    FilterDramaCard(
                        shortplayId = 101,
                        title = "淬火年代",
                        coverImage = null,
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF4B525D),
                        cardGradientEnd = Color(0xFF1D2128),
                    ),
                    FilterDramaCard(
                        shortplayId = 102,
                        title = "山楂树之恋",
                        coverImage = null,
                        tagText = null,
                        tagBackgroundColor = Color.Transparent,
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF4F4338),
                        cardGradientEnd = Color(0xFF1C1816),
                    ),
                    FilterDramaCard(
                        shortplayId = 103,
                        title = "拜托了，身体里...",
                        coverImage = null,
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF3D4552),
                        cardGradientEnd = Color(0xFF171B20),
                    ),
                    FilterDramaCard(
                        shortplayId = 104,
                        title = "淬火年代",
                        coverImage = null,
                        tagText = "欢乐首发",
                        tagBackgroundColor = Color(0xFF2FC6FF),
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF44576B),
                        cardGradientEnd = Color(0xFF171C23),
                    ),
                    FilterDramaCard(
                        shortplayId = 105,
                        title = "山楂树之恋",
                        coverImage = null,
                        tagText = null,
                        tagBackgroundColor = Color.Transparent,
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF5C5147),
                        cardGradientEnd = Color(0xFF1E1A17),
                    ),
                    FilterDramaCard(
                        shortplayId = 106,
                        title = "拜托了，身体里...",
                        coverImage = null,
                        tagText = "新剧",
                        tagBackgroundColor = Color(0xFF26B320),
                        tagTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF515A65),
                        cardGradientEnd = Color(0xFF1A1E24),
                    ),
                    FilterDramaCard(
                        shortplayId = 107,
                        title = "淬火年代",
                        coverImage = null,
                        tagText = "爆剧",
                        tagBackgroundColor = Color(0xFFF94B9B),
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF5E4356),
                        cardGradientEnd = Color(0xFF1D171C),
                    ),
                    FilterDramaCard(
                        shortplayId = 108,
                        title = "山楂树之恋",
                        coverImage = null,
                        tagText = null,
                        tagBackgroundColor = Color.Transparent,
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF544940),
                        cardGradientEnd = Color(0xFF1B1816),
                    ),
                    FilterDramaCard(
                        shortplayId = 109,
                        title = "拜托了，身体里...",
                        coverImage = null,
                        tagText = "爆剧",
                        tagBackgroundColor = Color(0xFFF94B9B),
                        tagTextColor = Color.White,
                        heatText = "1249万热度",
                        cardGradientStart = Color(0xFF4C4257),
                        cardGradientEnd = Color(0xFF1A171D),
                    ),
                ),
            ),
        )
    }
}
