/*
 * Sets the common contract for ad sources, where every outcome comes back through a callback event
 * tagged with the implementer's own category. Splash and feed default to reporting a failed event
 * at once, so an implementer must supply only showReward, which has no default.
 */
package bralatix.shequ.core.ad.adsource

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

/**
 * 广告模块融合样板接口。
 */
interface AdSourceTemplate {
    val source: AdSourceCategory

    fun loadSplash(
        activity: Activity,
        container: ViewGroup,
        userId: String = "",
        onResult: (AdSourceEvent) -> Unit
    ) {
        onResult(AdSourceEvent(source, false, "当前广告源样板未实现开屏能力"))
    }

    fun loadFeed(
        context: Context,
        userId: String = "",
        adCount: Int = 1,
        onResult: (AdSourceEvent) -> Unit
    ) {
        onResult(AdSourceEvent(source, false, "当前广告源样板未实现信息流能力"))
    }

    /**
     * 显示激励视频。
     *
     * @param activity 当前前台 Activity。
     * @param userId 当前用户标识。
     * @param onResult 广告展示结果回调。
     */
    fun showReward(activity: Activity, userId: String = "", onResult: (AdSourceEvent) -> Unit)

    /** 释放资源（模板默认无状态，可空实现）。 */
    fun destroy() = Unit
}
