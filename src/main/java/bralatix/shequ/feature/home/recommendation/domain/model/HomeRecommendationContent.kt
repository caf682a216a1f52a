/*
 * Holds the home recommendation content as read-only properties: counts and labels arrive as
 * display strings, while dramaId and coverImage may be null.
 */
package bralatix.shequ.feature.home.recommendation.domain.model

/**
 * Only dramaId, coverImage and progressFraction have defaults, so every other property must be
 * passed; progressFraction becomes 0.42 when omitted.
 */
data class HomeRecommendationContent(
    val dramaId: Long? = null,
    val coverImage: String? = null,
    val tabs: List<String>,
    val selectedTab: String,
    val rankingLabel: String,
    val heatLabel: String,
    val viewCount: String,
    val commentCount: String,
    val likeCount: String,
    val collectCount: String,
    val title: String,
    val actorTags: List<String>,
    val episodeLabel: String,
    val topicLabel: String,
    val summary: String,
    val actionHint: String,
    val watchButtonText: String,
    val progressFraction: Float = 0.42f,
)
