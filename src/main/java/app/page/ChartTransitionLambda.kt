package app.page

import android.content.SharedPreferences
import preferences.store.EncryptedPreferencesFactory

// Single definition: resolves the preferences factory from the scope and hands out its lazily created preferences.
class ChartTransitionLambda : (Vm.c_2, Sm.a_2) -> SharedPreferences {
    override fun invoke(scope: Vm.c_2, parameters: Sm.a_2): SharedPreferences {
        // The cast is unchecked, so a lookup result of another type throws ClassCastException
        // here.
        val factory = scope.a(null, EncryptedPreferencesFactory::class, null) as EncryptedPreferencesFactory
        // Reading the lazy value creates the preferences on first use and returns them on later
        // calls.
        return factory.lazyNameTrackingPrefs.value
    }
}
