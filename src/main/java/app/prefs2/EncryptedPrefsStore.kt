/*
 * Hands out three settings stores, each backed by its own encrypted preferences file. Every store
 * and the master key alias are created lazily, so nothing touches the keystore or disk until a
 * store is first requested. All files share one master key.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.prefs.PreferenceStore
import app.prefs.SharedPreferenceStore
import app.settings.SettingsProvider

/**
 * Settings stores backed by [EncryptedSharedPreferences].
 */
internal class EncryptedPrefsStore(private val c: Context) : SettingsProvider {

    /**
     * Built on the first call to primarySettings, then the same store is returned each time.
     */
    private val primary: PreferenceStore by lazy { SharedPreferenceStore(openPrefs("PrefsNameGuestToken")) }
    override fun primarySettings() = primary

    private val tertiary: PreferenceStore by lazy { SharedPreferenceStore(openPrefs("PrefsNameLegacyToken")) }
    override fun tertiarySettings() = tertiary

    private val secondary: PreferenceStore by lazy { SharedPreferenceStore(openPrefs("PrefsNameOAuthToken")) }
    override fun secondarySettings() = secondary

    /**
     * getOrCreate returns the alias of an AES-256 GCM key kept in the Android Keystore, generating
     * that key on first use.
     */
    private val masterKeyAlias: String by lazy { MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC) }

    /** Opens [fileName] with AES-256 SIV encrypted keys and AES-256 GCM encrypted values. */
    fun openPrefs(fileName: String): SharedPreferences {
        // Reading the lazy alias here fetches or creates the key before any file opens.
        val masterKeyAlias = masterKeyAlias
        return EncryptedSharedPreferences.create(
            fileName,
            masterKeyAlias,
            c,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
}
