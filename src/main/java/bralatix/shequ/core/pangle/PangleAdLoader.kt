/*
 * Loads one Pangle express ad per call, either a feed ad or a banner, and shows it inside a
 * container the caller supplies. Each load builds an AdSlot, sends the request through TTAdNative,
 * and on success binds interaction and dislike callbacks before calling render, so the listener is
 * in place when render reports its result. When rendering succeeds, the rendered view replaces
 * whatever the container held. Choosing a dislike option empties the container. Load and render
 * errors are only logged under the tag, and nothing is retried.
 */
package bralatix.shequ.core.pangle

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

object PangleAdLoader {
    private const val tag = "PangleAdLoader"

    /**
     * Each call creates a new TTAdNative and sends a new request, so repeated calls keep replacing
     * the container's content rather than stacking views.
     */
    fun loadFeed(activity: Activity, container: ViewGroup) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val slot = AdSlot.Builder()
            .setCodeId(PangleConstants.feedCodeId)
            .setAdCount(1)
            .setImageAcceptedSize(1080, 0)
            .build()
        adNative.loadNativeExpressAd(
            slot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.e(tag, "Feed load failed: $code, $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // Only the first ad is used. A null or empty list returns quietly, which
                    // leaves the container untouched.
                    val ad = ads?.firstOrNull() ?: return
                    // Binding comes before render() so that onRenderSuccess and onRenderFail reach
                    // the listener set here.
                    bindFeed(activity, container, ad)
                    ad.render()
                }
            }
        )
    }

    fun loadBanner(activity: Activity, container: FrameLayout) {
        val adNative = TTAdSdk.getAdManager().createAdNative(activity)
        val slot = AdSlot.Builder()
            .setCodeId(PangleConstants.bannerCodeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(360f, 50f)
            .build()
        adNative.loadBannerExpressAd(
            slot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    Log.e(tag, "Banner load failed: $code, $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    val ad = ads?.firstOrNull() ?: return
                    bindBanner(activity, container, ad)
                    ad.render()
                }
            }
        )
    }

    /**
     * Sets the slide interval of 30_000 on the banner ad, then wires its callbacks.
     */
    private fun bindBanner(activity: Activity, container: FrameLayout, ad: TTNativeExpressAd) {
        ad.setSlideIntervalTime(30_000)
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) = Unit
            override fun onAdShow(view: View?, type: Int) = Unit
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.e(tag, "Banner render failed: $code, $message")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // Nothing is attached when there is no view or the activity is already finishing.
                if (view == null || activity.isFinishing) return
                // Clearing the container first keeps exactly one banner view in it.
                container.removeAllViews()
                container.addView(view)
            }
        })
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                // Dismissing removes the ad view and requests no replacement.
                container.removeAllViews()
            }

            override fun onCancel() = Unit
            override fun onShow() = Unit
        })
    }

    /**
     * Works like bindBanner, with no slide interval. The rendered view is added at full width and
     * wrapped height, centred in the container.
     */
    private fun bindFeed(activity: Activity, container: ViewGroup, ad: TTNativeExpressAd) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) = Unit
            override fun onAdShow(view: View?, type: Int) = Unit
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.e(tag, "Feed render failed: $code, $message")
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                if (view == null || activity.isFinishing) return
                container.removeAllViews()
                val params = android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
                container.addView(view, params)
            }
        })
        ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                container.removeAllViews()
            }

            override fun onCancel() = Unit
            override fun onShow() = Unit
        })
    }
}
