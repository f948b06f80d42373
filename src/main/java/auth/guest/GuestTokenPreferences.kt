package auth.guest

import app.settings.SettingsProvider

/**
 * Keeps the guest session's token in the guest token preferences, so it outlives the app's process
 * until the guest session is cleared.
 */
class GuestTokenPreferences(private val settings: SettingsProvider) : GuestTokenStorage {
    // Opened on first use: the encrypted file needs the device's key store.
    private val prefs get() = settings.primarySettings()

    override suspend fun clearToken() = prefs.remove(KEY_GUEST_TOKEN)

    override fun getToken(): String? = prefs.getStringOrNull(KEY_GUEST_TOKEN)

    override fun setToken(token: String) = prefs.putString(KEY_GUEST_TOKEN, token)

    private companion object {
        const val KEY_GUEST_TOKEN = "KeyGuestToken"
    }
}
