/*
 * Display model for a novel's preview card. The metric values and labels arrive as preformatted
 * strings, while currentChapter and totalChapters carry the clamped numbers from which the
 * progress strings are derived.
 */
package bralatix.shequ.feature.novel.reader.domain.model

data class ReaderBookSummary(
    val storyId: Int = 0,
    val title: String,
    val author: String,
    val coverImage: String? = null,
    val primaryMetricValue: String,
    val primaryMetricLabel: String,
    val secondaryMetricValue: String,
    val secondaryMetricLabel: String,
    val tertiaryMetricValue: String,
    val tertiaryMetricLabel: String,
    val tags: List<String>,
    val intro: String,
    val currentChapter: Int,
    val totalChapters: Int,
    val progressPercent: String,
    val progressChapter: String,
    val isFavorite: Boolean = false,
)
