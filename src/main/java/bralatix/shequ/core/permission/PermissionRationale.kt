/*
 * Holds fixed Chinese title and message pairs that explain a permission request to the user. The
 * prefix of each pair matches a permission group in PermissionManager. All values are compile-time
 * constants.
 */
package bralatix.shequ.core.permission

/**
 * 权限申请说明
 */
object PermissionRationale {

    /**
     * 电话状态权限申请说明
     */
    const val PHONE_TITLE = "电话权限申请"
    const val PHONE_MESSAGE = "我们需要获取电话状态权限，用于识别设备、保障账号安全和提供个性化服务。我们不会读取您的通话记录或联系人信息。"

    /**
     * 位置权限申请说明
     */
    const val LOCATION_TITLE = "位置权限申请"
    const val LOCATION_MESSAGE = "我们需要获取您的位置信息，用于提供本地化内容推荐和展示附近的相关信息。您的位置信息将被严格保密。"

    /**
     * 存储权限申请说明
     */
    const val STORAGE_TITLE = "存储权限申请"
    const val STORAGE_MESSAGE = "我们需要获取存储权限，用于保存您喜欢的内容、缓存数据以提升使用体验。您的文件将被安全存储。"

    /**
     * 相机权限申请说明
     */
    const val CAMERA_TITLE = "相机权限申请"
    const val CAMERA_MESSAGE = "我们需要使用您的相机，用于扫描二维码进行快速登录或分享。您的照片和视频将被安全存储。"

    /**
     * 广告权限申请统一说明
     */
    const val AD_TITLE = "权限申请说明"
    /**
     * One shared title and message cover the whole ad group rather than each permission in it.
     */
    const val AD_MESSAGE = "为了给您提供更好的广告服务和收益功能，我们需要获取电话和存储权限。这些权限仅用于广告服务，不会用于其他用途。"
}
