/*
 * Draws a footer on a page: the text from a(context, data) at the left, the current HH:mm time,
 * and a battery icon whose inner bar widens with batteryLevel. The PageView hooks create and drop
 * a receiver for battery-changed and time-tick broadcasts. c(PageView) lays out batteryRect
 * against c, and the draw method and a() read it, so until c(PageView) runs the rectangle is all
 * zero. The two single-argument a overloads push in the level and the bottom offset; the offset
 * both trims page rects and adds to the height a() reports.
 */
package com.bytedance.sdk.nov.core.reader.depend

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.widget.FrameLayout

import com.bytedance.sdk.djx.proguard2.ac.h
import com.bytedance.sdk.djx.proguard2.z.v
import com.dragon.reader.lib.util.AbstractReceiver
import com.dragon.reader.lib.util.f
import com.dragon.reader.lib.widget.PageView
import com.pangle.cn.pangrowth.nov.sdk.R

import java.util.Date
import java.util.HashSet

class b : h() {
    private val batteryRect: Rect = Rect()
    private val batteryFillRect: Rect = Rect()
    private var batteryBitmap: Bitmap? = null
    /**
     * Used as a fraction of the fill width, so 0 draws no bar and 1 a full one; nothing clamps it.
     */
    private var batteryLevel: Float = 0f
    /**
     * Starts at 1, but the null bitmap still forces the first decode.
     */
    private var batteryIconLevel = 1

    /**
     * Keyed by PageView hash code and never cleared, so each view's rect is trimmed at most once.
     */
    private val pagesWithFooter = HashSet<Int>()

    private var batteryReceiver: AbstractReceiver? = null

    private var bottomOffset: Int = 0

    fun a(level: Float) {
        batteryLevel = level
    }

    fun a(offset: Int) {
        bottomOffset = offset
    }

    override fun a(singlePageView: PageView) {
        if (batteryReceiver == null) {
            // Built with the application context; b(PageView) drops it, so the next call builds a
            // new one.
            batteryReceiver = BatteryReceiver(
                singlePageView.context.applicationContext,
                this,
                singlePageView
            )
            batteryReceiver?.a(true, Intent.ACTION_BATTERY_CHANGED, Intent.ACTION_TIME_TICK)
        }
    }

    override fun b(singlePageView: PageView) {
        batteryReceiver?.a()
        batteryReceiver = null
    }

    override fun a(singlePageView: PageView, pageRect: Rect) {
        // Example, when c().j() is false: bottomOffset 40 turns a bottom of 1800 into 1760 on the
        // first call only.
        if (!c().j() && !pagesWithFooter.contains(singlePageView.hashCode())) {
            pagesWithFooter.add(singlePageView.hashCode())
            pageRect.bottom -= bottomOffset
        }
    }

    override fun c(singlePageView: PageView) {
        // 电池图标尺寸
        val batteryIconHeight = f.a(singlePageView.context, 12f)

        // 电池刷矩形
        var batteryRight =
            c.right - f.a(singlePageView.context, 23f)
        // Example: c.right 1080, f.a results 36 for 12f and 69 for 23f, c.centerY() 100 give
        // 1011..1080 across and 82..118 down.
        batteryRect.set(
            batteryRight,
            c.centerY() - batteryIconHeight / 2,
            c.right,
            c.centerY() + batteryIconHeight / 2
        )
    }

    override fun a(
        data: v?,
        canvas: Canvas,
        rect: Rect,
        singlePageView: FrameLayout,
        paint: Paint
    ) {
        if (data == null || a(data)) {
            return
        }

        val context = singlePageView.context
        // 1.画页码
        a(paint)
        paint.textSize = a(context)
        paint.color = c().p()
        val chapterIndexText = a(context, data)
        val textHeight = paint.descent() - paint.ascent()
        // Centres the text: top 0, height 40, ascent -18, descent 6 give textHeight 24 and
        // baseline 8 + 24 - 6 = 26, so the glyphs span 8..32.
        canvas.drawText(
            chapterIndexText, rect.left.toFloat(),
            rect.top + (rect.height() - textHeight) / 2 + textHeight - paint.descent(), paint
        )

        // 2.画时间
        val timeText = f.a(Date(), "HH:mm")
        // The measured width is subtracted so the time ends f.a(context, 11f) left of the icon.
        canvas.drawText(
            timeText,
            batteryRect.left - f.a(context, 11f) - paint.measureText(timeText),
            rect.top + (rect.height() - textHeight) / 2 + textHeight - paint.descent(),
            paint
        )

        // 3.画电池
        paint.style = Paint.Style.FILL

        // 画电池轮廓
        val batteryBitmap = loadBatteryBitmap(context)
        canvas.drawBitmap(batteryBitmap!!, null, batteryRect, paint)
        batteryFillRect.set(batteryRect) // 修改此矩形可以绘制出不同的区域
        val outerPadding = f.a(context, 3f)
        batteryFillRect.inset(outerPadding, outerPadding)
        // Example: batteryRect 1011..1080 and padding 6 give a fill starting at 1017, 57 wide;
        // level 0.5 puts right at 1017 + 28.5 - 3 = 1042.5.
        val right =
            batteryFillRect.left + batteryFillRect.width() * batteryLevel - outerPadding / 2f
        canvas.drawRect(
            batteryFillRect.left.toFloat(),
            batteryFillRect.top.toFloat(),
            right,
            batteryFillRect.bottom.toFloat(),
            paint
        )
    }

    private fun loadBatteryBitmap(context: Context): Bitmap? {
        // Decodes again only when c().e() differs from the cached level, not on every frame.
        if (batteryBitmap == null || batteryIconLevel != c().e()) {
            batteryIconLevel = c().e()
            val resId = batteryIconRes(batteryIconLevel)
            batteryBitmap = BitmapFactory.decodeResource(context.resources, resId)
        }
        return batteryBitmap
    }

    private fun batteryIconRes(level: Int): Int {
        return when (level) {
            1 -> R.drawable.icon_battery_empty_white
            2 -> R.drawable.icon_battery_empty_yellow
            3 -> R.drawable.icon_battery_empty_green
            4 -> R.drawable.icon_battery_empty_blue
            5 -> R.drawable.icon_battery_empty_black
            else -> R.drawable.icon_battery_empty_white
        }
    }

    /**
     * Widens the parent check, so data that is an n.a instance also gets no footer.
     */
    override fun a(data: v): Boolean {
        return super.a(data) || data is com.bytedance.sdk.djx.proguard2.n.a
    }

    /**
     * Example: c.bottom 120, batteryRect.top 82 and bottomOffset 40 give 78.
     */
    fun a(): Int {
        return c.bottom - batteryRect.top + bottomOffset
    }
}
