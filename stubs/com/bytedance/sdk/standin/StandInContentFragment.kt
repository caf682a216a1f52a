// Shared part of the content SDK stand-ins (not an SDK class): the fragment every stand-in widget
// hands out, a plain text naming what it plays or lists; its owner hears when it is shown or hidden.
package com.bytedance.sdk.standin

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class StandInContentFragment : Fragment() {
    var label: String = ""
        set(value) {
            field = value
            textView?.text = value
        }
    var onShown: (() -> Unit)? = null
    var onHidden: (() -> Unit)? = null
    private var textView: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return TextView(requireContext()).apply {
            text = label
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }.also { textView = it }
    }

    override fun onResume() {
        super.onResume()
        onShown?.invoke()
    }

    override fun onPause() {
        onHidden?.invoke()
        super.onPause()
    }

    override fun onDestroyView() {
        textView = null
        super.onDestroyView()
    }
}
