/*
 * Ends camera use when a Compose disposable effect is disposed, unbinding all use cases from the
 * process camera provider.
 */
package bralatix.shequ.feature.profile.presentation

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class CameraPreviewDisposableEffect(
    private val scope: DisposableEffectScope,
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        // get() blocks on the provider future, and runCatching swallows any failure from it.
        runCatching { ProcessCameraProvider.getInstance(context).get().unbindAll() }
    }
}
