/*
 * Holds one drama's id plus optional display details; only dramaId is required, and every other
 * field defaults to null when unknown.
 */
package bralatix.shequ.core.pangle

data class PangleDramaOverlayInfo(
    val dramaId: Long,
    val title: String? = null,
    val currentEpisode: Int? = null,
    val totalEpisodes: Int? = null,
    val topic: String? = null,
    val summary: String? = null,
    val scriptName: String? = null,
    val scriptAuthor: String? = null,
    val coverImage: String? = null
)
