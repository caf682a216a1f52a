/*
 * Extension functions on Context that open the Pangle content screens. Each one first checks
 * PangleSdkManager.isAvailable(); if the SDK is not available, it shows a short toast with the
 * current state message and opens nothing. The home, theater and novel entries all pass an
 * activity class to openPanglePrototypePage. Drama detail builds its own intent from a drama id
 * and a start episode.
 */
package bralatix.shequ.feature.pangle.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import bralatix.shequ.core.pangle.PangleSdkManager

fun Context.openPangleHomePrototypeContent() {
    openPanglePrototypePage(this, PangleVideoDrawActivity::class.java)
}

fun Context.openPangleTheaterPrototypeContent() {
    openPanglePrototypePage(this, PangleDramaHomeActivity::class.java)
}

fun Context.openPangleDramaDetailContent(dramaId: Long, startEpisode: Int) {
    if (!PangleSdkManager.isAvailable()) {
        // This shows the drama part's message, while the shared helper shows the ads message.
        Toast.makeText(this, PangleSdkManager.currentState().drama.message, Toast.LENGTH_SHORT).show()
        return
    }
    val intent = PangleDramaDetailActivity.createIntent(this, dramaId, startEpisode)
    // Starting an activity from a non-Activity context, such as the application context, needs
    // FLAG_ACTIVITY_NEW_TASK, or Android throws.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun Context.openPangleNovelPrototypeContent() {
    openPanglePrototypePage(this, PangleStoryHomeActivity::class.java)
}

private fun openPanglePrototypePage(context: Context, target: Class<out Activity>) {
    if (!PangleSdkManager.isAvailable()) {
        // Home, theater and novel all show the ads message here, not a message for their own
        // content type.
        Toast.makeText(context, PangleSdkManager.currentState().ads.message, Toast.LENGTH_SHORT).show()
        return
    }
    val intent = Intent(context, target)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}
