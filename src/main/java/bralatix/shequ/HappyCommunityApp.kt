/*
 * Holds the Hilt application and gates ad SDK setup: initializeSdksAfterConsent installs both SDKs
 * only once privacy consent is stored, and does nothing once WindMill reports initialized.
 */
package bralatix.shequ

import dagger.hilt.android.HiltAndroidApp

import bralatix.shequ.core.ad.windmill.WindMillSdkManager
import bralatix.shequ.core.pangle.PangleSdkManager
import bralatix.shequ.core.prefs.FirstLaunchPrefs

import javax.inject.Inject

@HiltAndroidApp
class HappyCommunityApp : Hilt_HappyCommunityApp() {

    @Inject
    lateinit var firstLaunchPrefs: FirstLaunchPrefs

    override fun onCreate() {
        super.onCreate()
    }

    /** 隐私政策同意后再初始化广告 SDK */
    fun initializeSdksAfterConsent() {
        if (!firstLaunchPrefs.hasAgreedToPrivacyPolicy()) return
        if (WindMillSdkManager.isInitialized()) return
        WindMillSdkManager.install(this)
        // Pangle has no guard of its own; it is installed only on the same pass that installs
        // WindMill.
        PangleSdkManager.install(this)
    }
}
