package bralatix.shequ.feature.novel

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import bralatix.shequ.core.content.SelectedContentStore
import bralatix.shequ.core.content.SelectedNovelContent
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.NovSdkConfig
import com.bytedance.sdk.nov.api.model.NovStory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import bralatix.shequ.core.pangle.awaitNovelFeed

// The app's start (HappyCommunityApp → PangleSdkManager) installs the SDKs once per test JVM; a route
// test starts the novel service on its own application the way PangleSdkManager.initNovel starts it.
fun startNovelSdk(context: Context) {
    NovSdk.init(context, "SDK_Setting_5434881.json", NovSdkConfig.Builder().build())
    NovSdk.start(null)
}

/** The service's stories, most read first, as the list and rankings ask for them. */
fun mostReadStories(): List<NovStory> = runBlocking { NovSdk.service()!!.awaitNovelFeed(1, 40, 1) }

/** Back to the state of a fresh start: no novel selected. */
@Suppress("UNCHECKED_CAST")
fun clearNovelSelection() {
    val field = SelectedContentStore::class.java.getDeclaredField("_selectedNovel")
    field.isAccessible = true
    (field.get(SelectedContentStore) as MutableStateFlow<SelectedNovelContent?>).value = null
}

/** The titles of the catalog's chapter rows ("第N章"), top to bottom. */
val chapterRow = SemanticsMatcher("chapter row") { node ->
    node.config.getOrNull(SemanticsProperties.Text)
        ?.joinToString("") { it.text }
        ?.matches(Regex("第\\d+章")) == true
}

/**
 * Declares a test's host activity, which the app's manifest does not list, so the compose rule can
 * launch it under Robolectric. Goes outside the compose rule.
 */
class HostActivityRule(private val activity: Class<out android.app.Activity>) : org.junit.rules.ExternalResource() {
    override fun before() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
        org.robolectric.Shadows.shadowOf(context.packageManager)
            .addActivityIfNotPresent(android.content.ComponentName(context, activity))
    }
}
