/*
 * Opens SharedPreferences files that encrypt keys with AES256-SIV and values with AES256-GCM, all
 * under one keystore master key. The key is fetched or created on first use, and each named file
 * opens only when its Lazy is first read.
 */
package preferences.store

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Creates and holds encrypted SharedPreferences instances.
 */
class EncryptedPreferencesFactory(
    private val context: Context,
) {

    private val masterKey by lazy { MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC) }

    val lazyAppPrefs = lazy { openPreferences("PrefsNameApp") }

    val lazyUserPrefs = lazy { openPreferences("PrefsNameUser") }

    val lazyNameTrackingPrefs = lazy { openPreferences("PrefsNameTracking") }

    /**
     * Each call builds a new instance, so callers wanting one shared instance should read the lazy
     * fields.
     */
    fun openPreferences(prefsName: String): SharedPreferences =
        EncryptedSharedPreferences.create(
            prefsName,
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
}
