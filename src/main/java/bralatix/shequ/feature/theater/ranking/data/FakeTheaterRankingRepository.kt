/*
 * Supplies fixed ranking content through TheaterRankingRepository, with no network or storage
 * access. Every call to fetchContent builds a new TheaterRankingContent from literals and wraps it
 * in AppResult.Success, so callers never reach their error branch. The content holds four strings,
 * a five-entry label list whose third entry is repeated as the following argument, and eight
 * cards.
 */
package bralatix.shequ.feature.theater.ranking.data

import androidx.compose.ui.graphics.Color

import bralatix.shequ.core.common.result.AppResult
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingCard
import bralatix.shequ.feature.theater.ranking.domain.model.TheaterRankingContent

import javax.inject.Inject

class FakeTheaterRankingRepository @Inject constructor() : TheaterRankingRepository {
    /**
     * The first two positional card arguments run from 1 to 8 in step. Cards one to three start
     * their overlay with a half-transparent colour (alpha 0x80). Cards four to eight use opaque
     * black. Every overlay fades to Transparent. The title and the 553万热搜值 text repeat across most
     * cards.
     */
    override suspend fun fetchContent(): AppResult<TheaterRankingContent> = AppResult.Success(
        TheaterRankingContent(
            "搜索相关影片",
            "搜索",
            listOf("精选", "新剧", "排行榜", "热播", "经典好剧"),
            "排行榜",
            "猜你喜欢",
            listOf(
                TheaterRankingCard(1, 1, "我真没想重生啊", "553万热搜值", overlayStartColor = Color(0x80F94B9B), overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF5F4B58), cardGradientEnd = Color(0xFF1C171B)),
                TheaterRankingCard(2, 2, "丑妃真身曝光后，暴君他...", "553万热搜值", overlayStartColor = Color(0x80FFC410), overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF5B5341), cardGradientEnd = Color(0xFF1D1A15)),
                TheaterRankingCard(3, 3, "淬火年代", "553万热搜值", overlayStartColor = Color(0x802FC6FF), overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF46596A), cardGradientEnd = Color(0xFF171C22)),
                TheaterRankingCard(4, 4, "我真没想重生啊", "553万热搜值", overlayStartColor = Color.Black, overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF4E535C), cardGradientEnd = Color(0xFF181B21)),
                TheaterRankingCard(5, 5, "我真没想重生啊", "553万热搜值", overlayStartColor = Color.Black, overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF5F5450), cardGradientEnd = Color(0xFF1E1A18)),
                TheaterRankingCard(6, 6, "我真没想重生啊", "553万热搜值", overlayStartColor = Color.Black, overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF4A4F58), cardGradientEnd = Color(0xFF181B20)),
                TheaterRankingCard(7, 7, "我真没想重生啊", "553万热搜值", overlayStartColor = Color.Black, overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF504843), cardGradientEnd = Color(0xFF1B1816)),
                TheaterRankingCard(8, 8, "我真没想重生啊", "553万热搜值", overlayStartColor = Color.Black, overlayEndColor = Color.Transparent, cardGradientStart = Color(0xFF454D55), cardGradientEnd = Color(0xFF171B20))
            )
        )
    )
}
