/*
 * Provides SharedPreferences by resolving EncryptedPreferencesFactory from the scope and returning
 * the value held in its lazyUserPrefs.
 */
package app.di3

import android.content.SharedPreferences
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder
import preferences.store.EncryptedPreferencesFactory

object SharedPreferencesDefinition {
    val sharedPreferencesDefinition: Scope2.(ParametersHolder) -> SharedPreferences =
        { get<EncryptedPreferencesFactory>().lazyUserPrefs.value }
}
