/*
 * Runs the rationale-then-request flow for one PermissionType. Callers start with
 * requestPermission, which either reports an immediate grant or raises showRationaleDialog. The
 * dialog then calls confirmAndRequestSystemPermission or dismissRationaleDialog, and both clear
 * the flag. The request methods and hasPermission each map the type to a permission list through
 * PermissionManager. Results reach onPermissionResult either directly or through the launcher's
 * own callback.
 */
package bralatix.shequ.core.permission

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import bralatix.shequ.MainActivity

class PermissionRequestState(
    private val activity: Activity?,
    val permissionType: PermissionType,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>? = null,
    private val onPermissionResult: ((Boolean) -> Unit)? = null
) {
    /**
     * Compose state, so screens reading it recompose when it changes; only this class can set it.
     */
    var showRationaleDialog by mutableStateOf(false)
        private set
    
    /**
     * Does nothing when activity is null. If every permission is already held, it reports true at
     * once without a dialog; otherwise it only raises the flag, and the system prompt waits for
     * confirmation.
     */
    fun requestPermission() {
        activity?.let { act ->
            val permissionsToRequest = when (permissionType) {
                PermissionType.AD -> PermissionManager.getAdPermissions()
                PermissionType.LOCATION -> PermissionManager.getLocationPermissions()
                PermissionType.STORAGE -> PermissionManager.getStoragePermissions()
                PermissionType.PHONE -> PermissionManager.getPhonePermissions()
                PermissionType.CAMERA -> PermissionManager.getCameraPermissions()
            }
            
            val hasPermission = PermissionManager.hasAllPermissions(act, permissionsToRequest)
            if (!hasPermission) {
                showRationaleDialog = true
            } else {
                onPermissionResult?.invoke(true)
            }
        }
    }
    
    fun confirmAndRequestSystemPermission() {
        // Cleared first so the rationale dialog disappears whichever branch follows.
        showRationaleDialog = false
        
        activity?.let { act ->
            val permissionsToRequest = when (permissionType) {
                PermissionType.AD -> PermissionManager.getAdPermissions()
                PermissionType.LOCATION -> PermissionManager.getLocationPermissions()
                PermissionType.STORAGE -> PermissionManager.getStoragePermissions()
                PermissionType.PHONE -> PermissionManager.getPhonePermissions()
                PermissionType.CAMERA -> PermissionManager.getCameraPermissions()
            }
            
            // A type whose permission list is empty counts as granted, with no prompt shown.
            if (permissionsToRequest.isEmpty()) {
                onPermissionResult?.invoke(true)
                return
            }
            
            // Without a launcher, fall back to the activity-based request path
            permissionLauncher?.launch(permissionsToRequest.toTypedArray())
                ?: run {
                    when (permissionType) {
                        // The AD type is handed to MainActivity's own request method; if the
                        // activity is another class, nothing is requested.
                        PermissionType.AD -> (act as? MainActivity)?.requestAdPermissionsIfNeeded()
                        else -> {
                            // Other types use PermissionManager's activity request with a per-type
                            // request code; this branch does not call onPermissionResult itself.
                            val requestCode = when (permissionType) {
                                PermissionType.LOCATION -> PermissionManager.REQUEST_CODE_LOCATION_PERMISSIONS
                                PermissionType.STORAGE -> PermissionManager.REQUEST_CODE_STORAGE_PERMISSIONS
                                PermissionType.PHONE -> PermissionManager.REQUEST_CODE_PHONE_PERMISSIONS
                                PermissionType.CAMERA -> PermissionManager.REQUEST_CODE_CAMERA_PERMISSIONS
                                else -> 0
                            }
                            PermissionManager.requestPermissions(act, permissionsToRequest, requestCode)
                        }
                    }
                }
        }
    }
    
    fun dismissRationaleDialog() {
        showRationaleDialog = false
        // Declining the rationale is reported to the caller as a denial.
        onPermissionResult?.invoke(false)
    }
    
    /**
     * Reads the current grant status without touching any state; with no activity it answers
     * false.
     */
    fun hasPermission(): Boolean {
        return activity?.let { act ->
            val permissionsToRequest = when (permissionType) {
                PermissionType.AD -> PermissionManager.getAdPermissions()
                PermissionType.LOCATION -> PermissionManager.getLocationPermissions()
                PermissionType.STORAGE -> PermissionManager.getStoragePermissions()
                PermissionType.PHONE -> PermissionManager.getPhonePermissions()
                PermissionType.CAMERA -> PermissionManager.getCameraPermissions()
            }
            PermissionManager.hasAllPermissions(act, permissionsToRequest)
        } ?: false
    }
}
