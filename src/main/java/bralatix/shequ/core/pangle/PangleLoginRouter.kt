/*
 * Answers the drama SDK's login request through the given callback, using the foreground activity
 * from PangleActivityTracker. If the host's saved session flag is set, it reports success at once.
 * Otherwise it shows a confirm dialog: "continue" reports success, while "cancel" or dismissal
 * reports error -2.
 */
package bralatix.shequ.core.pangle

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import com.bytedance.sdk.djx.IDJXRouter
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError

class PangleLoginRouter : IDJXRouter {

    override fun onLogin(callback: IDJXService.IDJXCallback<Boolean>?) {
        val activity = PangleActivityTracker.topRunningActivity
        // A missing or finishing activity cannot host a dialog, so the request fails with code -1.
        if (activity == null || activity.isFinishing) {
            callback?.onError(DJXError.build(-1, "No active activity"))
            return
        }

        // Reads the "logged_in" flag from the private "auth_session" preferences; a missing value
        // counts as logged out.
        val sharedPreferences = activity.applicationContext.getSharedPreferences("auth_session", Activity.MODE_PRIVATE)
        val isAppLoggedIn = sharedPreferences.getBoolean("logged_in", false)
        if (isAppLoggedIn) {
            callback?.onSuccess(true, null)
            Toast.makeText(activity, "已同步宿主登录态给穿山甲 SDK", Toast.LENGTH_SHORT).show()
            return
        }

        AlertDialog.Builder(activity)
            .setTitle("穿山甲登录桥接")
            .setMessage("当前工程还没有完整账号体系对接，这里先走联调登录成功回调。")
            .setPositiveButton("继续") { _, _ ->
                callback?.onSuccess(true, null)
                Toast.makeText(activity, "已回调给穿山甲 SDK", Toast.LENGTH_SHORT).show()
            }
            .setNegativeButton("取消") { _, _ ->
                callback?.onError(DJXError.build(-2, "User cancelled"))
            }
            .setOnCancelListener {
                // Back press or an outside tap cancels without pressing a button, so this keeps
                // that case reporting an error too.
                callback?.onError(DJXError.build(-2, "User cancelled"))
            }
            .show()
    }
}
