/*
 * Opens the detail activity for the selected drama, then pops the current navigation entry. Bad
 * input pops the entry too and shows a short toast.
 */
package bralatix.shequ.app.navigation

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavHostController
import bralatix.shequ.core.content.SelectedDramaContent
import bralatix.shequ.feature.pangle.presentation.PangleDramaDetailActivity

internal suspend fun openPangleDrama(
    context: Context,
    selectedDrama: SelectedDramaContent?,
    navController: NavHostController,
) {
    val activity = context.findActivity()
    // A missing activity or drama, or a dramaId of zero or below (for example 0L), stops the
    // launch.
    if (activity == null || selectedDrama == null || selectedDrama.dramaId <= 0L) {
        Toast.makeText(context, "短剧参数异常", Toast.LENGTH_SHORT).show()
        navController.popBackStack()
        return
    }

    activity.startActivity(
        PangleDramaDetailActivity.createIntent(
            context = activity,
            dramaId = selectedDrama.dramaId,
            startEpisode = selectedDrama.startEpisode,
        ),
    )
    // The entry is popped after a successful launch, just as on the failure path.
    navController.popBackStack()
}
