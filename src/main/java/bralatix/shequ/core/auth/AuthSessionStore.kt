/*
 * Persists the login flag, phone number, an ouid and a separately bound ouid in private
 * SharedPreferences. current() rebuilds an AuthSession from them on each call. Writes use apply(),
 * so a later read in this process sees them at once.
 */
package bralatix.shequ.core.auth

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthSessionStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs = context.getSharedPreferences("auth_session", Context.MODE_PRIVATE)

    fun current(): AuthSession {
        val phone = prefs.getString(KEY_PHONE_NUMBER, "").orEmpty()
        val isLoggedIn = prefs.getBoolean(KEY_LOGGED_IN, false)
        // This value is used only when no ouid key is stored, deriving the ouid from the phone's
        // digits.
        val defaultOuid = phone.filter { it.isDigit() }
        return AuthSession(
            isLoggedIn = isLoggedIn,
            phoneNumber = phone,
            ouid = prefs.getString(KEY_OUID, defaultOuid).orEmpty(),
        )
    }

    fun saveLoginPhone(phoneNumber: String) {
        val normalizedPhone = phoneNumber.filter { it.isDigit() }
        // Falls back from digits to raw input to a fixed ID: "+1 555-0100" gives "15550100", "abc"
        // gives "abc", "" gives "guest_user".
        val fallbackOuid = normalizedPhone
            .ifBlank { phoneNumber }
            .ifBlank { "guest_user" }
        prefs.edit()
            .putBoolean(KEY_LOGGED_IN, true)
            .putString(KEY_PHONE_NUMBER, normalizedPhone)
            .putString(KEY_OUID, fallbackOuid)
            .apply()
    }

    fun saveBoundOuid(ouid: String) {
        prefs.edit()
            .putString(KEY_BOUND_OUID, ouid)
            .apply()
    }

    fun boundOuid(): String {
        return prefs.getString(KEY_BOUND_OUID, "").orEmpty()
    }

    fun clearBinding() {
        prefs.edit()
            .remove(KEY_BOUND_OUID)
            .apply()
    }

    fun clearSession() {
        // Wipes every key, the bound ouid included, unlike clearBinding, which removes only that
        // one.
        prefs.edit()
            .clear()
            .apply()
    }

    private companion object {
        const val KEY_PHONE_NUMBER = "phone_number"
        const val KEY_LOGGED_IN = "logged_in"
        const val KEY_OUID = "ouid"
        const val KEY_BOUND_OUID = "bound_ouid"
    }
}
