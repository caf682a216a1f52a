/*
 * Turns a DJXDrama from the short-drama SDK into HomeRecommendationContent, with a fixed fallback
 * for each missing field, and then lets a PangleDramaOverlayInfo override parts of that content.
 * Both mappers share private helpers: counts of zero or less fall back to defaults, and text that
 * is null or only whitespace is dropped. mergeOverlayInfo returns a copy in which any field the
 * overlay lacks keeps its earlier value.
 */
package bralatix.shequ.feature.home.recommendation.domain.model

import com.bytedance.sdk.djx.model.DJXDrama
import bralatix.shequ.core.pangle.PangleDramaOverlayInfo
import kotlin.math.roundToInt

fun DJXDrama.toHomeRecommendationContent(actionHint: String): HomeRecommendationContent {
    // A non-positive index becomes 1, so the label never reads episode 0.
    val episodeIndex = index.positiveOr(1)
    // When total is missing or non-positive, the current episode number stands in as the total.
    val totalEpisodes = total.positiveOr(episodeIndex)
    val actorTags = buildList {
        scriptName.cleanDisplayText()?.let { add("改编·$it") }
        scriptAuthor.cleanDisplayText()?.let { add("作者·$it") }
    }.ifEmpty { listOf("短剧推荐") }
    // Formatted once and reused for the heat, collect, comment and view counts below.
    val heatText = formatDramaCount(favoriteCount)

    return HomeRecommendationContent(
        dramaId = id,
        coverImage = coverImage?.takeIf { it.isNotBlank() },
        tabs = listOf("资讯", "短视频", "推荐"),
        selectedTab = "推荐",
        rankingLabel = "热播推荐",
        heatLabel = "${heatText}热度",
        collectCount = heatText,
        likeCount = "0",
        commentCount = heatText,
        viewCount = heatText,
        title = (title ?: "").ifBlank { "未命名短剧" },
        actorTags = actorTags,
        episodeLabel = "第${episodeIndex}集",
        topicLabel = (type ?: "").ifBlank { "#短剧" }.let { topic -> if (topic.startsWith("#")) topic else "#$topic" },
        summary = (desc ?: "").ifBlank { "精彩剧情持续更新中" },
        actionHint = actionHint,
        watchButtonText = "观看完整剧集·全${totalEpisodes}集",
        progressFraction = 0f,
    )
}

/**
 * dramaId is always taken from the overlay; every other field changes only when the overlay
 * supplies a non-empty or positive value.
 */
fun HomeRecommendationContent.mergeOverlayInfo(info: PangleDramaOverlayInfo): HomeRecommendationContent {
    val sameDramaTags = buildList {
        info.scriptName.cleanDisplayText()?.let { add("改编·$it") }
        info.scriptAuthor.cleanDisplayText()?.let { add("作者·$it") }
    }
    return copy(
        dramaId = info.dramaId,
        coverImage = info.coverImage?.takeIf { it.isNotEmpty() } ?: coverImage,
        title = info.title?.takeIf { it.isNotEmpty() } ?: title,
        actorTags = sameDramaTags.ifEmpty { actorTags },
        episodeLabel = info.currentEpisode.positiveOrNull()?.let { "第${it}集" } ?: episodeLabel,
        topicLabel = info.topic?.takeIf { it.isNotEmpty() }?.let { topic -> if (topic.startsWith("#")) topic else "#$topic" }
            ?: topicLabel,
        summary = info.summary?.takeIf { it.isNotEmpty() } ?: summary,
        watchButtonText = info.totalEpisodes.positiveOrNull()?.let { total -> "观看完整剧集·全${total}集" }
            ?: watchButtonText,
    )
}

private fun Int.positiveOr(default: Int): Int = if (this > 0) this else default

private fun Int?.positiveOrNull(): Int? = this?.takeIf { it > 0 }

private fun String?.cleanDisplayText(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

/**
 * For 123_456: 12.3456 × 10 = 123.456, which rounds to 123, then divides to 12.3 and gives
 * "12.3万". Exactly 10_000 gives "1.0万" because a Float always prints a decimal part. Zero and
 * negative values give "0".
 */
private fun formatDramaCount(value: Int): String =
    when {
        value >= 10_000 -> {
            val wanValue = (value / 10_000f * 10f).roundToInt() / 10f
            "$wanValue" + "万"
        }
        value > 0 -> value.toString()
        else -> "0"
    }
