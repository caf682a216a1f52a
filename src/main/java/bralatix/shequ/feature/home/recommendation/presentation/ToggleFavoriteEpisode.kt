/*
 * Sets an episode's favorite flag on the drama service to targetState and logs the outcome.
 * Callers get no result back.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import android.util.Log
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitFavorDrama

private const val TAG = "HomeRecommendExpand"

internal suspend fun toggleFavoriteEpisode(
  dramaId: Long,
  dramaEpisodeIndex: Int,
  targetState: Boolean
) {
  // A failed service lookup or a failed favorite call is caught here and only logged.
  runCatching {
    val service = PangleSdkManager.awaitDramaService().getOrThrow()
    service.awaitFavorDrama(dramaId, dramaEpisodeIndex, targetState)
  }.onSuccess {
    Log.d(TAG, "toggleFavorite sdkSuccess dramaId=$dramaId episode=$dramaEpisodeIndex target=$targetState")
  }.onFailure { Log.w(TAG, "favorDrama failed", it) }
}
