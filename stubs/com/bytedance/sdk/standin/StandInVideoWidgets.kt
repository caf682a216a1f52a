// Shared part of the content SDK stand-ins (not an SDK class): the widget factory behind
// DPSdk.factory(). Draw, grid and profile widgets are fragments naming what they show; the small
// elements (text chain, bubble, banner, inner push) are plain views, reported through the callback's
// onSuccess, or onError before DPSdk started.
package com.bytedance.sdk.standin

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetBannerParams
import com.bytedance.sdk.dp.DPWidgetBubbleParams
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.DPWidgetGridParams
import com.bytedance.sdk.dp.DPWidgetInnerPushParams
import com.bytedance.sdk.dp.DPWidgetParam
import com.bytedance.sdk.dp.DPWidgetTextChainParams
import com.bytedance.sdk.dp.IDPElement
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory

object StandInVideoWidgets : IDPWidgetFactory {
    override fun createDraw(params: DPWidgetDrawParams): IDPWidget = widget(params)

    override fun createGrid(params: DPWidgetGridParams): IDPWidget = widget(params)

    override fun create(params: DPWidgetParam): IDPWidget = widget(params)

    override fun loadTextChain(params: DPWidgetTextChainParams, callback: IDPWidgetFactory.Callback) =
        element("短视频文字链", callback)

    override fun loadBubble(params: DPWidgetBubbleParams, callback: IDPWidgetFactory.Callback) =
        element("短视频气泡", callback)

    override fun loadBanner(params: DPWidgetBannerParams, callback: IDPWidgetFactory.Callback) =
        element("短视频 Banner", callback)

    override fun loadInnerPush(params: DPWidgetInnerPushParams, callback: IDPWidgetFactory.Callback) =
        element("短视频站内推", callback)

    private fun widget(params: DPWidgetParam): IDPWidget {
        val fragment = StandInContentFragment().apply { label = params.widgetName() }
        return object : IDPWidget {
            override fun getFragment(): Fragment = fragment
            override fun canBackPress(): Boolean = true
            override fun backRefresh() {
                fragment.label = params.widgetName()
            }
            override fun destroy() = Unit
        }
    }

    private fun element(name: String, callback: IDPWidgetFactory.Callback) {
        val context = StandInActivities.appContext
        if (!DPSdk.isStartSuccess() || context == null) {
            callback.onError(-1, "DPSdk not started")
            return
        }
        val view = TextView(context).apply {
            text = name
            gravity = Gravity.CENTER
            setTextColor(Color.DKGRAY)
        }
        callback.onSuccess(object : IDPElement {
            override fun getView(): View = view
            override fun reportShow() = Unit
            override fun showInnerPush() {
                view.visibility = View.VISIBLE
            }
            override fun destroy() {
                (view.parent as? android.view.ViewGroup)?.removeView(view)
            }
        })
    }
}
