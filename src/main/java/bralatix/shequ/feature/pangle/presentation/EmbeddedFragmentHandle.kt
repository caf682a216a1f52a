package bralatix.shequ.feature.pangle.presentation

import androidx.fragment.app.Fragment

/**
 * onDispose defaults to a no-op when the fragment needs no cleanup.
 */
private data class EmbeddedFragmentHandle(
    val fragment: Fragment,
    val onDispose: () -> Unit = {}
)
