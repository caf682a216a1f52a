package bralatix.shequ.feature.search.filter.data

import androidx.compose.ui.graphics.Color
import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.search.filter.domain.model.FilterCategory
import bralatix.shequ.feature.search.filter.domain.model.FilterContent
import bralatix.shequ.feature.search.filter.domain.model.FilterDramaCard
import javax.inject.Inject

/**
 * Every call returns the same fixed content, so screens can be built and previewed without the
 * drama SDK. Hilt can create it directly because the constructor takes no arguments.
 */
class FakeFilterRepository @Inject constructor() : FilterRepository {
    /**
     * selectedTheme is ignored: every theme gets the same categories and cards, and the result is
     * always Success, so error and empty states never show with this repository.
     */
    override suspend fun fetchContent(selectedTheme: String?): AppResult<FilterContent> {
        // Tags repeat across categories ("现代" is in three of them), so a selection must be keyed
        // by category and tag together. Card titles also repeat, while ids 101 to 109 are unique,
        // so lists must key on id. With coverUrl null on every card, each card is drawn from its
        // startColor to endColor gradient. A null badgeText always comes with a transparent badge
        // background.
        return AppResult.Success(
            FilterContent(
                title = "筛选",
                categories = listOf(
                    FilterCategory(
                        title = "全部主题",
                        tags = listOf("现言", "女性成长", "奇幻", "脑洞", "战神", "古言"),
                    ),
                    FilterCategory(
                        title = "全部设定",
                        tags = listOf("打脸虐渣", "大男主", "大女主", "马甲", "重生", "穿越", "现代"),
                    ),
                    FilterCategory(
                        title = "全部背景",
                        tags = listOf("现代", "都市", "古代", "乡村", "年代", "职场", "架空"),
                    ),
                    FilterCategory(
                        title = "全部推荐",
                        tags = listOf("最新上架", "最高热度", "最高收藏"),
                    ),
                    FilterCategory(
                        title = "全部受众",
                        tags = listOf("男频", "女频"),
                    ),
                    FilterCategory(
                        title = "全部时间",
                        tags = listOf("7天内上新", "14天内上新", "30天内上新", "90天内上新", "复仇", "现代"),
                    ),
                ),
                recommendations = listOf(
                    FilterDramaCard(
                        id = 101,
                        title = "淬火年代",
                        coverUrl = null,
                        badgeText = "新剧",
                        badgeBackground = Color(0xFF26B320),
                        badgeTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        startColor = Color(0xFF4B525D),
                        endColor = Color(0xFF1D2128),
                    ),
                    FilterDramaCard(
                        id = 102,
                        title = "山楂树之恋",
                        coverUrl = null,
                        badgeText = null,
                        badgeBackground = Color.Transparent,
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF4F4338),
                        endColor = Color(0xFF1C1816),
                    ),
                    FilterDramaCard(
                        id = 103,
                        title = "拜托了，身体里...",
                        coverUrl = null,
                        badgeText = "新剧",
                        badgeBackground = Color(0xFF26B320),
                        badgeTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        startColor = Color(0xFF3D4552),
                        endColor = Color(0xFF171B20),
                    ),
                    FilterDramaCard(
                        id = 104,
                        title = "淬火年代",
                        coverUrl = null,
                        badgeText = "欢乐首发",
                        badgeBackground = Color(0xFF2FC6FF),
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF44576B),
                        endColor = Color(0xFF171C23),
                    ),
                    FilterDramaCard(
                        id = 105,
                        title = "山楂树之恋",
                        coverUrl = null,
                        badgeText = null,
                        badgeBackground = Color.Transparent,
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF5C5147),
                        endColor = Color(0xFF1E1A17),
                    ),
                    FilterDramaCard(
                        id = 106,
                        title = "拜托了，身体里...",
                        coverUrl = null,
                        badgeText = "新剧",
                        badgeBackground = Color(0xFF26B320),
                        badgeTextColor = Color(0xFF161E31),
                        heatText = "1249万热度",
                        startColor = Color(0xFF515A65),
                        endColor = Color(0xFF1A1E24),
                    ),
                    FilterDramaCard(
                        id = 107,
                        title = "淬火年代",
                        coverUrl = null,
                        badgeText = "爆剧",
                        badgeBackground = Color(0xFFF94B9B),
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF5E4356),
                        endColor = Color(0xFF1D171C),
                    ),
                    FilterDramaCard(
                        id = 108,
                        title = "山楂树之恋",
                        coverUrl = null,
                        badgeText = null,
                        badgeBackground = Color.Transparent,
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF544940),
                        endColor = Color(0xFF1B1816),
                    ),
                    FilterDramaCard(
                        id = 109,
                        title = "拜托了，身体里...",
                        coverUrl = null,
                        badgeText = "爆剧",
                        badgeBackground = Color(0xFFF94B9B),
                        badgeTextColor = Color.White,
                        heatText = "1249万热度",
                        startColor = Color(0xFF4C4257),
                        endColor = Color(0xFF1A171D),
                    ),
                ),
            ),
        )
    }
}
