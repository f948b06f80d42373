/*
 * Stores a legacy sign-in's access token, member ID, postal code and terms flag in a
 * PreferenceStore under fixed keys. String values pass through getValue and putValue, so assigning
 * null deletes the key instead of storing anything, and clear, run as a logout hook, removes all
 * four keys.
 */
package app.auth

import app.logging.Logger
import logmodel.LogCategory
import app.logout.LogoutHook
import app.prefs.PreferenceStore
import auth.legacy.LegacyCredentials

class AuthPreferences(
    private val prefs: PreferenceStore,
) : LegacyCredentials, LogoutHook {
    override var accessToken: String?
        get() = getValue(KEY_ACCESS_TOKEN)
        set(value) {
            // A null token removes the stored entry, so later reads return null.
            putValue(KEY_ACCESS_TOKEN, value)
        }

    override val postalCode: String? get() = getValue(KEY_ACCESS_POSTAL)
    override val memberId: String? get() = getValue(KEY_MEMBER_ID)

    override val acceptedTerms: Boolean?
        get() = prefs.getBoolean()

    override suspend fun clear() {
        Logger.log("Clearing shared preferences", LogCategory.Login, LogCategory.Legacy)
        prefs.remove(KEY_ACCESS_TOKEN)
        prefs.remove(KEY_MEMBER_ID)
        prefs.remove(KEY_ACCESS_POSTAL)
        prefs.remove(KEY_ACCEPTED_T_AND_C)
    }

    /** Keeps what a legacy sign-in needs to sign in again when its session runs out. */
    fun saveCredentials(memberId: String, postalCode: String, acceptedTerms: Boolean) {
        // Only the member ID, postal code and terms flag are written; the access token keeps
        // whatever value it had until accessToken is set.
        putValue(KEY_MEMBER_ID, memberId)
        putValue(KEY_ACCESS_POSTAL, postalCode)
        prefs.putBoolean(KEY_ACCEPTED_T_AND_C, acceptedTerms)
    }

    private fun getValue(key: String): String? = prefs.getStringOrNull(key)

    private fun putValue(key: String, value: String?) {
        if (value == null) prefs.remove(key) else prefs.putString(key, value)
    }

    companion object {
        private const val KEY_ACCESS_TOKEN = "KeyAccessToken"
        private const val KEY_MEMBER_ID = "KeyMemberId"
        private const val KEY_ACCESS_POSTAL = "KeyPostalCode"
        private const val KEY_ACCEPTED_T_AND_C = "KeyAcceptedTerms"
    }
}
