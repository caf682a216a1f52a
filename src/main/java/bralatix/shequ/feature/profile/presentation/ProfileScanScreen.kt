package bralatix.shequ.feature.profile.presentation

import android.view.SurfaceView
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import bralatix.shequ.core.permission.PermissionRequestDialog
import bralatix.shequ.core.permission.PermissionType
import bralatix.shequ.core.permission.rememberPermissionRequestState

// Scan page: asks for the camera and, once granted, shows the back camera's preview. The preview
// is unbound when the page leaves.
@Composable
fun ProfileScanRoute(onBackClick: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    var cameraGranted by remember { mutableStateOf(false) }
    val permissionState = rememberPermissionRequestState(PermissionType.CAMERA) { granted ->
        cameraGranted = granted
    }
    LaunchedEffect(permissionState) {
        if (permissionState.hasPermission()) {
            cameraGranted = true
        } else {
            permissionState.requestPermission()
        }
    }
    PermissionRequestDialog(state = permissionState)

    ProfileSubPage(title = "扫一扫", onBackClick = onBackClick) {
        if (cameraGranted) {
            val previewView = remember { SurfaceView(context) }
            AndroidView(
                factory = { previewView },
                modifier = Modifier.fillMaxWidth().aspectRatio(3f / 4f)
            )
            DisposableEffect(lifecycleOwner) {
                val providerFuture = ProcessCameraProvider.getInstance(context)
                providerFuture.addListener({
                    // Without a camera the provider fails and the page stays without a preview.
                    runCatching {
                        val preview = Preview.Builder().build()
                        preview.setSurfaceProvider(ContextCompat.getMainExecutor(context)) { request ->
                            request.provideSurface(previewView.holder.surface, ContextCompat.getMainExecutor(context)) {}
                        }
                        providerFuture.get().bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                    }
                }, ContextCompat.getMainExecutor(context))
                CameraPreviewDisposableEffect(this, context)
            }
        } else {
            Text(text = "需要相机权限才能扫码", color = Color(0xFF7E838F), fontSize = 13.sp)
        }
    }
}
