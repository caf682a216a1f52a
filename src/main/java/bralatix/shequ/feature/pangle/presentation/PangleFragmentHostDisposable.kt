/*
 * Builds the dispose step for a Compose effect that hosts an embedded fragment. It can first
 * remove the tagged fragment from the activity's manager. It then runs the handle's own dispose
 * action and resets both state holders.
 */
package bralatix.shequ.feature.pangle.presentation

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal fun DisposableEffectScope.disposeEmbeddedFragment(
    removeFragmentOnDispose: Boolean,
    activity: AppCompatActivity?,
    fragmentTag: String,
    fragmentHandle: MutableState<EmbeddedFragmentHandle?>,
    attachmentRequested: MutableState<Boolean>
): DisposableEffectResult =
        onDispose {
            // Removal is skipped when the caller keeps the fragment, or when there is no activity
            // or no fragment with the tag.
            if (removeFragmentOnDispose) {
                activity?.supportFragmentManager?.let { fragmentManager ->
                    fragmentManager.findFragmentByTag(fragmentTag)?.let { fragment ->
                        runCatching {
                            // A destroyed manager is not used, and commitNowAllowingStateLoss
                            // removes the fragment at once even after state has been saved. Any
                            // exception is logged rather than thrown out of dispose.
                            if (!fragmentManager.isDestroyed) {
                                fragmentManager.beginTransaction()
                                    .setReorderingAllowed(true)
                                    .remove(fragment)
                                    .commitNowAllowingStateLoss()
                            }
                        }.onFailure { error ->
                            Log.w("PangleEmbeddedHost", "Remove embedded fragment failed", error)
                        }
                    }
                }
            }
            // Runs whether the removal happened, was skipped or failed.
            fragmentHandle.value?.onDispose?.invoke()
            fragmentHandle.value = null
            attachmentRequested.value = false
        }
