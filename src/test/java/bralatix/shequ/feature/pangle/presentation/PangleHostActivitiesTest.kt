package bralatix.shequ.feature.pangle.presentation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import bralatix.shequ.core.pangle.PangleSdkManager
import com.bytedance.sdk.standin.StandInCatalog
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The Pangle host activities, opened once the app's start has installed the SDKs, and their
 * launchers, called from an activity of the app.
 */
@RunWith(RobolectricTestRunner::class)
class PangleHostActivitiesTest {
    @get:Rule
    val startState = StartStateRule(loggedIn = true)

    private lateinit var host: AppCompatActivity

    @Before
    fun start() {
        host = startSdksAndOpenHost()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : AppCompatActivity> open(intent: Intent, type: Class<T>): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // The status poller runs on the main looper every 600 ms until the content is built.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return activity
    }

    private fun startedBy(launch: Activity.() -> Unit): Intent {
        host.launch()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    private fun assertHostsFragment(activity: AppCompatActivity, title: String, status: String) {
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), title in shown)
        assertTrue(shown.toString(), status in shown)
        assertTrue(activity.supportFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun eachHostShowsItsTitleAndStatusThenAttachesTheSdkFragment() {
        assertTrue(PangleSdkManager.currentState().toString(), PangleSdkManager.isAvailable())
        val dramaId = StandInCatalog.dramas.first().id

        val detail = startedBy { openPangleDramaDetailContent(dramaId, 2) }
        assertEquals(PangleDramaDetailActivity::class.java.name, detail.component?.className)
        assertHostsFragment(open(detail, PangleDramaDetailActivity::class.java), "穿山甲短剧详情", "DJXSdk started")

        val theater = startedBy { openPangleTheaterPrototypeContent() }
        assertHostsFragment(open(theater, PangleDramaHomeActivity::class.java), "穿山甲短剧剧场首页", "DJXSdk started")

        val home = startedBy { openPangleHomePrototypeContent() }
        assertHostsFragment(open(home, PangleVideoDrawActivity::class.java), "穿山甲短视频 Draw", "DPSdk started")

        val novel = startedBy { openPangleNovelPrototypeContent() }
        assertHostsFragment(
            open(novel, PangleStoryHomeActivity::class.java),
            "穿山甲短故事",
            "短故事: NovSdk started\n广告: TTAdSdk started",
        )

        val context = host
        assertHostsFragment(
            open(Intent(context, PangleDramaDrawActivity::class.java), PangleDramaDrawActivity::class.java),
            "穿山甲短剧混排流",
            "DJXSdk started",
        )
        assertHostsFragment(
            open(Intent(context, PangleVideoGridActivity::class.java), PangleVideoGridActivity::class.java),
            "穿山甲短视频 Grid",
            "DPSdk started",
        )
        assertHostsFragment(
            open(Intent(context, PangleVideoProfileActivity::class.java), PangleVideoProfileActivity::class.java),
            "穿山甲短视频主页",
            "DPSdk started",
        )
    }

    @Test
    fun aDramaDetailWithoutADramaIdBuildsNothing() {
        val activity = open(
            PangleDramaDetailActivity.createIntent(host, 0L, 1),
            PangleDramaDetailActivity::class.java,
        )

        assertTrue("短剧详情参数异常" in texts(activity.window.decorView))
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theVideoWidgetPageLoadsItsFourWidgets() {
        val activity = open(
            Intent(host, PangleVideoWidgetActivity::class.java),
            PangleVideoWidgetActivity::class.java,
        )

        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "短视频 SDK: DPSdk started" in shown)
        val containers = mutableListOf<FrameLayout>()
        fun collect(view: View) {
            if (view is FrameLayout && view.minimumHeight > 0) containers += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(activity.requireViewById<ViewGroup>(android.R.id.content))
        assertEquals(4, containers.size)
        assertTrue(containers.all { it.childCount > 0 })
    }

    @Test
    fun theAdShowcaseLoadsTheBannerAndFeedAndPlaysTheRewardVideo() {
        val activity = open(
            Intent(host, PangleAdShowcaseActivity::class.java),
            PangleAdShowcaseActivity::class.java,
        )
        val root = activity.window.decorView
        listOf("Banner", "Feed").forEach { label ->
            val views = ArrayList<View>()
            root.findViewsWithText(views, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            assertTrue(label, (views.single() as ViewGroup).childCount > 0)
        }

        val buttons = ArrayList<View>()
        root.findViewsWithText(buttons, "播放激励视频", View.FIND_VIEWS_WITH_TEXT)
        (buttons.single() as Button).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(texts(root).any { it.startsWith("广告 SDK: TTAdSdk started\n") })
    }
}
