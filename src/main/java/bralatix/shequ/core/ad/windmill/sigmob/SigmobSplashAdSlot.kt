/*
 * Wraps one WindMill splash ad and offers two paths: a combined load-and-show into a container, or
 * a preload followed by a separate show. Both loading paths destroy any existing ad first, then
 * build a new one through createSplashAd and keep it in splashAd. The listener on that ad maps SDK
 * callbacks to SigmobAdEvent stages. When the splash closes, the listener destroys the ad itself,
 * so afterwards isReady is false and show fails until a new load.
 */
package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import android.view.ViewGroup
import com.windmill.sdk.WindMillError
import com.windmill.sdk.models.AdInfo
import com.windmill.sdk.splash.IWMSplashEyeAd
import com.windmill.sdk.splash.WMSplashAd
import com.windmill.sdk.splash.WMSplashAdListener
import com.windmill.sdk.splash.WMSplashAdRequest

class SigmobSplashAdSlot(
    placementId: String
) : SigmobBaseSlot(SigmobAdType.SPLASH, placementId) {

    /**
     * Holds the current splash instance; it is replaced by each load or loadAndShow and cleared by
     * destroyActiveAd.
     */
    private var splashAd: WMSplashAd? = null

    fun loadAndShow(
        activity: Activity,
        container: ViewGroup,
        userId: String = Config.userId,
        options: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        bindEventListener(onEvent)
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED)) return false
        if (!ensureActivityAlive(activity, SigmobAdStage.LOAD_FAILED)) return false

        destroyActiveAd()
        splashAd = createSplashAd(activity, userId, options)
        // Both request stages are emitted up front because loadAdAndShow displays the ad as soon
        // as it loads, with no separate show call.
        emit(SigmobAdStage.LOAD_REQUESTED, "开屏广告开始请求（自动展示）")
        emit(SigmobAdStage.SHOW_REQUESTED, "开屏广告请求后自动展示")
        splashAd?.loadAdAndShow(container)
        // Returning true only means the request was issued; load and display outcomes arrive later
        // as events.
        return true
    }

    fun load(
        activity: Activity,
        userId: String = Config.userId,
        options: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        bindEventListener(onEvent)
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED)) return false
        if (!ensureActivityAlive(activity, SigmobAdStage.LOAD_FAILED)) return false

        destroyActiveAd()
        splashAd = createSplashAd(activity, userId, options)
        emit(SigmobAdStage.LOAD_REQUESTED, "开屏广告开始预加载")
        splashAd?.loadAdOnly()
        return true
    }

    /**
     * onEvent defaults to the listener already bound, so show(container) keeps the one set by
     * load, while passing a new listener replaces it for all later events of this ad.
     */
    fun show(
        container: ViewGroup,
        onEvent: (SigmobAdEvent) -> Unit = eventListener
    ): Boolean {
        bindEventListener(onEvent)
        val ad = splashAd
        if (ad == null || !ad.isReady) {
            emit(SigmobAdStage.SHOW_FAILED, "开屏广告未就绪，无法展示")
            return false
        }
        emit(SigmobAdStage.SHOW_REQUESTED, "开屏广告开始展示")
        // showAd gives no result here, so true only means the call was made; SHOW_SUCCESS or
        // SHOW_FAILED follows as an event.
        ad.showAd(container)
        return true
    }

    fun isReady(): Boolean = splashAd?.isReady == true

    override fun destroy() {
        destroyActiveAd()
    }

    /**
     * Clearing the field after destroy prevents show from ever reusing a destroyed instance.
     */
    private fun destroyActiveAd() {
        splashAd?.destroy()
        splashAd = null
    }

    /**
     * The listener is an inner object of this slot, so its emit calls go through whichever event
     * listener is bound when each callback fires.
     */
    private fun createSplashAd(
        activity: Activity,
        userId: String,
        options: Map<String, Any>
    ): WMSplashAd {
        return WMSplashAd(
            activity,
            WMSplashAdRequest(placementId, userId, toRequestOptions(options)),
            object : WMSplashAdListener {
                override fun onSplashAdSuccessPresent(adInfo: AdInfo) {
                    emit(SigmobAdStage.SHOW_SUCCESS, "开屏广告展示成功", adInfo = adInfo)
                }

                override fun onSplashAdFailToPresent(error: WindMillError, message: String) {
                    emit(SigmobAdStage.SHOW_FAILED, "开屏广告展示失败: ${errorMessage(error, message)}")
                }

                override fun onSplashAdSuccessLoad(requestId: String) {
                    emit(SigmobAdStage.LOAD_SUCCESS, "开屏广告加载成功", extras = mapOf("requestId" to requestId))
                }

                override fun onSplashAdFailToLoad(error: WindMillError, message: String) {
                    emit(SigmobAdStage.LOAD_FAILED, "开屏广告加载失败: ${errorMessage(error, message)}")
                }

                override fun onSplashAdClicked(adInfo: AdInfo) {
                    emit(SigmobAdStage.CLICKED, "开屏广告被点击", adInfo = adInfo)
                }

                override fun onSplashClosed(adInfo: AdInfo, splashEyeAd: IWMSplashEyeAd?) {
                    emit(SigmobAdStage.CLOSED, "开屏广告关闭", adInfo = adInfo)
                    // Destroying on close releases the dismissed ad, so each display needs a fresh
                    // load.
                    destroyActiveAd()
                }
            }
        )
    }
}
