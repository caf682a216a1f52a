package bralatix.shequ.feature.pangle.presentation

import android.widget.FrameLayout
import android.widget.TextView

/**
 * Pairs the status text view with its container layout.
 */
private data class HostViews(
    val statusView: TextView,
    val container: FrameLayout
)
