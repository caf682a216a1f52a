package bralatix.shequ.core.ad.windmill.sigmob

import android.app.Activity
import android.view.ViewGroup
import com.windmill.sdk.WindMillError
import com.windmill.sdk.banner.WMBannerAdListener
import com.windmill.sdk.banner.WMBannerAdRequest
import com.windmill.sdk.banner.WMBannerView
import com.windmill.sdk.models.AdInfo

class SigmobBannerAdSlot(
    placementId: String
) : SigmobBaseSlot(SigmobAdType.BANNER, placementId) {

    private var bannerView: WMBannerView? = null

    /**
     * The banner view goes into [container] at once and stays hidden until show().
     */
    fun load(
        activity: Activity,
        container: ViewGroup,
        userId: String = Config.userId,
        extras: Map<String, Any> = emptyMap(),
        onEvent: (SigmobAdEvent) -> Unit = {}
    ): Boolean {
        bindEventListener(onEvent)
        if (!ensureSdkReady(SigmobAdStage.LOAD_FAILED)) return false
        if (!ensureActivityAlive(activity, SigmobAdStage.LOAD_FAILED)) return false

        destroy()
        val view = WMBannerView(activity)
        view.setAdListener(object : WMBannerAdListener {
            override fun onAdLoadSuccess(placementId: String) {
                emit(SigmobAdStage.LOAD_SUCCESS, "横幅广告加载成功")
            }

            override fun onAdLoadError(error: WindMillError, placementId: String) {
                emit(SigmobAdStage.LOAD_FAILED, "横幅广告加载失败: ${errorMessage(error, "")}")
            }

            override fun onAdShown(adInfo: AdInfo) {
                emit(SigmobAdStage.SHOW_SUCCESS, "横幅广告展示成功", adInfo = adInfo)
            }

            override fun onAdClicked(adInfo: AdInfo) {
                emit(SigmobAdStage.CLICKED, "横幅广告被点击", adInfo = adInfo)
            }

            override fun onAdClosed(adInfo: AdInfo) {
                emit(SigmobAdStage.CLOSED, "横幅广告关闭", adInfo = adInfo)
            }

            override fun onAdAutoRefreshed(adInfo: AdInfo) {
                emit(SigmobAdStage.AUTO_LOAD_SUCCESS, "横幅广告自动刷新成功", adInfo = adInfo)
            }

            override fun onAdAutoRefreshFail(error: WindMillError, placementId: String) {
                emit(SigmobAdStage.AUTO_LOAD_FAILED, "横幅广告自动刷新失败: ${errorMessage(error, "")}")
            }
        })
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        bannerView = view
        emit(SigmobAdStage.LOAD_REQUESTED, "横幅广告开始请求")
        val started = view.loadAd(WMBannerAdRequest(placementId, userId, toRequestOptions(extras)))
        if (!started) {
            emit(SigmobAdStage.LOAD_FAILED, "横幅广告发起加载失败")
        }
        return started
    }

    /**
     * Events go to the onEvent of the last load().
     */
    fun show(): Boolean {
        val view = bannerView
        if (view == null || !view.isReady) {
            emit(SigmobAdStage.SHOW_FAILED, "横幅广告未就绪，无法展示")
            return false
        }
        emit(SigmobAdStage.SHOW_REQUESTED, "横幅广告开始展示")
        val shown = view.show()
        if (!shown) {
            emit(SigmobAdStage.SHOW_FAILED, "横幅广告调用展示失败")
        }
        return shown
    }

    fun isReady(): Boolean = bannerView?.isReady == true

    /**
     * Removes the banner view from its container.
     */
    override fun destroy() {
        bannerView?.destroy()
        bannerView = null
    }
}
