package oauth

import app.settings.SettingsProvider

/**
 * Keeps the signed-in member's OAuth tokens and their expiry in the OAuth token preferences; a
 * null value removes its key, and logout removes all three.
 */
class OAuthTokenPreferences(private val settings: SettingsProvider) : TokenStore {
    // Opened on first use: the encrypted file needs the device's key store.
    private val prefs get() = settings.secondarySettings()

    override fun getAccessToken(): String? = prefs.getStringOrNull(KEY_ACCESS_TOKEN)

    override fun setAccessToken(accessToken: String) = prefs.putString(KEY_ACCESS_TOKEN, accessToken)

    override suspend fun logout() {
        prefs.remove(KEY_ACCESS_TOKEN)
        prefs.remove(KEY_REFRESH_TOKEN)
        prefs.remove(KEY_EXPIRES_AT)
    }

    override fun setRefreshToken(newValue: String?) =
        if (newValue == null) prefs.remove(KEY_REFRESH_TOKEN) else prefs.putString(KEY_REFRESH_TOKEN, newValue)

    override fun getRefreshToken(): String? = prefs.getStringOrNull(KEY_REFRESH_TOKEN)

    override fun getExpiresAt(): Long? = prefs.getLongOrNull(KEY_EXPIRES_AT)

    override fun setExpiresAt(value: Long?) =
        if (value == null) prefs.remove(KEY_EXPIRES_AT) else prefs.putLong(value, KEY_EXPIRES_AT)

    private companion object {
        const val KEY_ACCESS_TOKEN = "KeyAccessToken"
        const val KEY_REFRESH_TOKEN = "KeyRefreshToken"
        const val KEY_EXPIRES_AT = "KeyExpiresAt"
    }
}
