/*
 * Names the permission groups the request flow can ask for.
 */
package bralatix.shequ.core.permission

enum class PermissionType {
    AD,
    LOCATION,
    STORAGE,
    PHONE,
    CAMERA
}
