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
    val drama = selectedDrama
    // A missing activity, a missing drama or an id of zero or less aborts with a toast.
    if (activity == null || drama == null || drama.dramaId <= 0L) {
        Toast.makeText(context, "短剧参数异常", Toast.LENGTH_SHORT).show()
        navController.popBackStack()
        return
    }

    activity.startActivity(
        PangleDramaDetailActivity.createIntent(
            context = activity,
            dramaId = drama.dramaId,
            startEpisode = drama.startEpisode,
        ),
    )
    // Both paths pop this route, so Back never lands on it.
    navController.popBackStack()
}
