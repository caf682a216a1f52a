/*
 * Sets an episode's like flag on the drama service to targetState and logs the outcome. Callers
 * get no result back.
 */
package bralatix.shequ.feature.home.recommendation.presentation

import android.util.Log
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.pangle.awaitLikeEpisode

private const val TAG = "HomeRecommendExpand"

internal suspend fun toggleLikeEpisode(
  dramaId: Long,
  dramaEpisodeIndex: Int,
  targetState: Boolean
) {
  // A failed service lookup or a failed like call is caught here and only logged.
  runCatching {
    val service = PangleSdkManager.awaitDramaService().getOrThrow()
    service.awaitLikeEpisode(dramaId, dramaEpisodeIndex, targetState)
  }.onSuccess {
    Log.d(TAG, "toggleLike sdkSuccess dramaId=$dramaId episode=$dramaEpisodeIndex target=$targetState")
  }.onFailure { Log.w(TAG, "likeEpisode failed", it) }
}
