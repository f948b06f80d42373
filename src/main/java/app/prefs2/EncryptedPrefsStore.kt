package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import app.dialogs.DialogBindingCallback
import app.dialogs.DialogCloseCallback
import app.classes.details.MasterKeyFactory
import app.prefs.PreferenceStore
import app.settings.SettingsProvider

/**
 * Settings stores backed by [EncryptedSharedPreferences].
 */
internal class EncryptedPrefsStore(private val c: Context) : SettingsProvider {

    override
    /**
     * Lazy, so the PrefsNameGuestToken file is opened on first access and the same store is reused
     * afterwards.
     */
    val primarySettings: PreferenceStore by lazy { ProviderLambda(this, 0)() as PreferenceStore }

    override
    /**
     * Like primarySettings, built once on first access and then reused.
     */
    val tertiarySettings: PreferenceStore by lazy { DialogBindingCallback(this, 1)() as PreferenceStore }

    override
    val secondarySettings: PreferenceStore by lazy { DialogCloseCallback(this, 1)() as PreferenceStore }

    /**
     * Computed once and shared by every openPrefs call, so all files use the same alias.
     */
    private val masterKeyAlias: String by lazy { MasterKeyFactory(1)() as String }

    /** Opens [fileName] with AES-256 SIV encrypted keys and AES-256 GCM encrypted values. */
    fun openPrefs(fileName: String): SharedPreferences {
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
