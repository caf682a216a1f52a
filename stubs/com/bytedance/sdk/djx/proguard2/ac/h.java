// Stand-in for an obfuscated page-footer drawer base of the content SDK's reader
// (com.bytedance.sdk.djx.proguard2.ac.h), which com/bytedance/sdk/nov/core/reader/depend/b.kt extends.
// Only the members b.kt overrides or calls.
package com.bytedance.sdk.djx.proguard2.ac;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.bytedance.sdk.djx.proguard2.z.v;
import com.dragon.reader.lib.util.f;
import com.dragon.reader.lib.widget.PageView;

public abstract class h {
    /** The footer area of the page. */
    protected Rect c = new Rect();
    private final Config config = new Config();

    /** Page view attached. */
    public void a(PageView pageView) {
    }

    /** Page view detached. */
    public void b(PageView pageView) {
    }

    /** Lets the footer shrink the page content rect. */
    public void a(PageView pageView, Rect pageRect) {
    }

    /** Footer area laid out. */
    public void c(PageView pageView) {
    }

    public void a(v data, Canvas canvas, Rect rect, FrameLayout pageView, Paint paint) {
    }

    /** True for pages that get no footer. */
    public boolean a(v data) {
        return false;
    }

    public Config c() {
        return config;
    }

    public void a(Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /** Footer text size in px. */
    public float a(Context context) {
        return f.a(context, 12f);
    }

    public String a(Context context, v data) {
        return "第" + data.chapterIndex + "章 " + (data.pageIndex + 1) + "/" + Math.max(1, data.pageCount);
    }

    /** Reader settings the footer reads. */
    public static class Config {
        /** Up-down (scrolling) mode: no footer room is taken. The stand-in pages side to side. */
        public boolean j() {
            return false;
        }

        /** Footer text colour. */
        public int p() {
            return 0xFF666666;
        }

        /** Theme number 1..5; the stand-in keeps the first. */
        public int e() {
            return 1;
        }
    }
}
