/*
 * Stores whether the user has accepted the privacy policy in a private preferences file; one
 * injected app-wide instance reads the flag and sets it, and the shown code can only turn it on.
 */
package bralatix.shequ.core.prefs

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirstLaunchPrefs @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "first_launch_prefs",
        Context.MODE_PRIVATE
    )

    fun hasAgreedToPrivacyPolicy(): Boolean = prefs.getBoolean(KEY_PRIVACY_AGREED, false)

    fun setPrivacyPolicyAgreed() {
        // apply saves in the background, but a read straight after already returns true.
        prefs.edit().putBoolean(KEY_PRIVACY_AGREED, true).apply()
    }

    companion object {
        private const val KEY_PRIVACY_AGREED = "privacy_policy_agreed"
    }
}
