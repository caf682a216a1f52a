/*
 * Wires a Compose screen to the permission flow. rememberPermissionRequestState builds a
 * PermissionRequestState around a multi-permission launcher. PermissionRequestDialog shows a
 * rationale dialog while that state's showRationaleDialog is true. Confirming it launches the
 * system request, whose result reaches onResult as a single flag; dismissing it reports false.
 */
package bralatix.shequ.core.permission

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun rememberPermissionRequestState(
    permissionType: PermissionType,
    onResult: ((Boolean) -> Unit)? = null
): PermissionRequestState {
    val context = LocalContext.current
    // Null when the composition's context is not an Activity; the state then neither checks nor
    // requests anything.
    val activity = context as? Activity
    
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val allGranted = permissions.values.all { it }
        onResult?.invoke(allGranted)
    }
    
    // Keyed on permissionType only, so the same state object and its dialog flag survive
    // recomposition.
    return remember(permissionType) {
        PermissionRequestState(
            activity = activity,
            permissionType = permissionType,
            permissionLauncher = permissionLauncher,
            onPermissionResult = onResult
        )
    }
}

@Composable
fun PermissionRequestDialog(
    state: PermissionRequestState
) {
    if (state.showRationaleDialog) {
        // Each permission type gets its own dialog title and explanatory message.
        val (title, message) = when (state.permissionType) {
            PermissionType.AD -> "权限申请说明" to "为了给您提供更好的广告服务和收益功能，我们需要获取电话和存储权限。这些权限仅用于广告服务，不会用于其他用途。"
            PermissionType.LOCATION -> "位置权限申请" to "我们需要获取您的位置信息，用于提供本地化内容推荐和展示附近的相关信息。您的位置信息将被严格保密。"
            PermissionType.STORAGE -> "存储权限申请" to "我们需要获取存储权限，用于保存您喜欢的内容、缓存数据以提升使用体验。您的文件将被安全存储。"
            PermissionType.PHONE -> "电话权限申请" to "我们需要获取电话状态权限，用于识别设备、保障账号安全和提供个性化服务。我们不会读取您的通话记录或联系人信息。"
            PermissionType.CAMERA -> "相机权限申请" to "我们需要使用您的相机，用于扫描二维码进行快速登录或分享。您的照片和视频将被安全存储。"
        }
        
        // Both buttons route back into the state, which clears the flag and so removes this
        // dialog.
        PermissionRationaleDialog(
            title = title,
            message = message,
            onConfirm = state::confirmAndRequestSystemPermission,
            onDismiss = state::dismissRationaleDialog
        )
    }
}
