package app.page

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.store.EncryptedPreferencesFactory

// Single definition: resolves the preferences factory from the scope and hands out its lazily created preferences.
class ChartTransitionLambda : (Scope, ParametersHolder) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SharedPreferences {
        // The cast is unchecked, so a lookup result of another type throws ClassCastException
        // here.
        val factory = scope.get(EncryptedPreferencesFactory::class) as EncryptedPreferencesFactory
        // Reading the lazy value creates the preferences on first use and returns them on later
        // calls.
        return factory.lazyNameTrackingPrefs.value
    }
}
