/*
 * Wraps Android runtime permission checks and requests in a stateless singleton. A caller takes a
 * list from one of the getters and tests it with hasAllPermissions. If anything is missing, it
 * passes the same list to requestPermissions with the matching request code. The activity's
 * permission-result callback then receives that code. Each call builds a fresh list, and the
 * phone-related lists depend on the device's SDK level.
 */
package bralatix.shequ.core.permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 权限管理器
 * 统一处理应用权限的请求和管理
 */
object PermissionManager {

    // 权限请求码
    const val REQUEST_CODE_AD_PERMISSIONS = 1001
    /**
     * Each request code is distinct, so the result callback can tell which permission group a
     * reply belongs to.
     */
    const val REQUEST_CODE_LOCATION_PERMISSIONS = 1002
    const val REQUEST_CODE_STORAGE_PERMISSIONS = 1003
    const val REQUEST_CODE_PHONE_PERMISSIONS = 1004
    const val REQUEST_CODE_CAMERA_PERMISSIONS = 1005

    /**
     * 检查单个权限是否已授予
     */
    fun hasPermission(activity: Activity, permission: String): Boolean {
        // True only when the system reports PERMISSION_GRANTED; any other result counts as not
        // granted.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 检查一组权限是否已全部授予
     */
    fun hasAllPermissions(activity: Activity, permissions: List<String>): Boolean {
        // all() returns true for an empty list, so an empty group such as storage counts as fully
        // granted.
        return permissions.all { hasPermission(activity, it) }
    }

    /**
     * 请求权限
     */
    fun requestPermissions(activity: Activity, permissions: List<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
    }

    /**
     * 获取广告相关权限列表
     */
    fun getAdPermissions(): List<String> {
        // On API 26 or higher this yields two entries (READ_PHONE_STATE, READ_PHONE_NUMBERS);
        // below that, only READ_PHONE_STATE.
        return buildList {
            // 电话状态权限
            add(Manifest.permission.READ_PHONE_STATE)

            // Android 8.0+ 需要 READ_PHONE_NUMBERS 来获取手机号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                add(Manifest.permission.READ_PHONE_NUMBERS)
            }
        }
    }

    /**
     * 获取位置权限列表
     */
    fun getLocationPermissions(): List<String> {
        return listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /**
     * 获取存储权限列表（不请求任何存储权限）
     */
    fun getStoragePermissions(): List<String> {
        // Combined with hasAllPermissions, this always reports granted, so no storage request is
        // needed.
        return emptyList()
    }

    /**
     * 获取电话相关权限列表
     */
    fun getPhonePermissions(): List<String> {
        // Builds the same list as getAdPermissions, with the same SDK-level rule.
        return buildList {
            add(Manifest.permission.READ_PHONE_STATE)
            
            // Android 8.0+ 需要 READ_PHONE_NUMBERS 来获取手机号
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                add(Manifest.permission.READ_PHONE_NUMBERS)
            }
        }
    }

    /**
     * 获取相机权限列表
     */
    fun getCameraPermissions(): List<String> {
        return listOf(Manifest.permission.CAMERA)
    }
}
