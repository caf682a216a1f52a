/*
 * Persists per-episode playback progress for dramas in private SharedPreferences, keyed by drama
 * id and episode number. Writes go through updateProgress, which clamps to 0..1 and keeps only the
 * furthest value, so markEpisodeOpened's 0.01 marker never erases later progress. Reads clamp
 * again, and isCompleted compares the result against the completion threshold.
 */
package bralatix.shequ.core.content

import android.content.Context

object DramaEpisodeProgressStore {
    private const val prefName = "drama_episode_progress_store"

    /**
     * Progress at or above this fraction counts as finished: 0.985 is completed, 0.97 is not.
     */
    const val COMPLETED_THRESHOLD = 0.98f

    fun markEpisodeOpened(
        context: Context,
        dramaId: Long,
        episode: Int
    ) {
        updateProgress(
            context = context,
            dramaId = dramaId,
            episode = episode,
            progressFraction = 0.01f
        )
    }

    fun updateProgress(
        context: Context,
        dramaId: Long,
        episode: Int,
        progressFraction: Float
    ) {
        // Episodes below 1 fold into episode 1 for writes and reads alike, so 0 and -3 share one
        // key.
        val safeEpisode = episode.coerceAtLeast(1)
        val clampedProgress = progressFraction.coerceIn(0f, 1f)
        val prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val key = episodeKey(dramaId = dramaId, episode = safeEpisode)
        val previousProgress = prefs.getFloat(key, 0f)
        // Only keep the furthest progress reached for an episode.
        if (clampedProgress >= previousProgress) {
            prefs.edit().putFloat(key, clampedProgress).apply()
        }
    }

    fun getProgress(
        context: Context,
        dramaId: Long,
        episode: Int
    ): Float {
        val safeEpisode = episode.coerceAtLeast(1)
        return context
            .getSharedPreferences(prefName, Context.MODE_PRIVATE)
            .getFloat(episodeKey(dramaId = dramaId, episode = safeEpisode), 0f)
            .coerceIn(0f, 1f)
    }

    fun isCompleted(
        context: Context,
        dramaId: Long,
        episode: Int
    ): Boolean {
        return getProgress(
            context = context,
            dramaId = dramaId,
            episode = episode
        ) >= COMPLETED_THRESHOLD
    }

    private fun episodeKey(
        dramaId: Long,
        episode: Int
    ): String {
        return "drama_${dramaId}_ep_$episode"
    }
}
