/*
 * Hosts the episode picker as its own activity that callers start for a result. onCreate reads the
 * drama id and start episode from the launch intent and cancels at once if the id is not positive.
 * Otherwise it records both in SelectedContentStore and then shows EpisodeSelectionRoute with a
 * Hilt view model. When the route reports a choice, the drama id and episode go back in the result
 * intent, with the episode raised to at least 1, and the activity finishes. createIntent and the
 * public EXTRA_SELECTED_ keys form the contract between caller and popup.
 */
package bralatix.shequ.feature.home.episode.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.ui.theme.HappyCommunityTheme

@AndroidEntryPoint
class EpisodeSelectionPopupActivity : Hilt_EpisodeSelectionPopupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, true)
        val initialDramaId = intent.getLongExtra(EXTRA_DRAMA_ID, -1L)
        // A missing start extra defaults to 1, and values below 1 are raised to 1, so 0 or -5 both
        // become 1.
        val initialEpisode = intent.getIntExtra(EXTRA_START_EPISODE, 1).coerceAtLeast(1)
        // A missing id reads as -1, so it ends here with RESULT_CANCELED along with zero or
        // negative ids, before any UI is set.
        if (initialDramaId <= 0L) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        SelectedContentStore.selectDrama(initialDramaId, initialEpisode)

        setContent {
            HappyCommunityTheme {
                val viewModel: EpisodeSelectionViewModel = hiltViewModel()

                // Returns the chosen drama and episode to the caller and closes the popup.
                val onFinish = remember(this) {
                    { dramaId: Long, episode: Int ->
                        setResult(
                            Activity.RESULT_OK,
                            Intent().apply {
                                putExtra(EXTRA_SELECTED_DRAMA_ID, dramaId)
                                putExtra(EXTRA_SELECTED_EPISODE, episode.coerceAtLeast(1))
                            }
                        )
                        finish()
                    }
                }

                EpisodeSelectionRoute(
                    viewModel = viewModel,
                    onEpisodeSelected = onFinish,
                )
            }
        }
    }

    companion object {
        const val EXTRA_SELECTED_DRAMA_ID = "extra_selected_drama_id"
        const val EXTRA_SELECTED_EPISODE = "extra_selected_episode"

        /**
         * The input keys are private, so callers must build the launch intent through
         * createIntent, which also clamps startEpisode to at least 1.
         */
        private const val EXTRA_DRAMA_ID = "extra_drama_id"
        private const val EXTRA_START_EPISODE = "extra_start_episode"

        fun createIntent(
            context: Context,
            dramaId: Long,
            startEpisode: Int,
        ): Intent {
            return Intent(context, EpisodeSelectionPopupActivity::class.java)
                .putExtra(EXTRA_DRAMA_ID, dramaId)
                .putExtra(EXTRA_START_EPISODE, startEpisode.coerceAtLeast(1))
        }
    }
}
