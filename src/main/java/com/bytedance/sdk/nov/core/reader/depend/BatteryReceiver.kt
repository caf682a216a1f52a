package com.bytedance.sdk.nov.core.reader.depend

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.dragon.reader.lib.util.AbstractReceiver
import com.dragon.reader.lib.widget.PageView

/**
 * Feeds the battery level (as a 0..1 fraction) to the footer and redraws the page on battery and
 * minute changes.
 */
class BatteryReceiver(
    context: Context,
    private val footer: b,
    private val pageView: PageView
) : AbstractReceiver(context) {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_BATTERY_CHANGED -> {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                if (level >= 0 && scale > 0) {
                    footer.a(level.toFloat() / scale)
                }
                pageView.invalidate()
            }

            Intent.ACTION_TIME_TICK -> pageView.invalidate()
        }
    }
}
