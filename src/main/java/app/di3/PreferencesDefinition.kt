package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import preferences.store.EncryptedPreferencesFactory

class PreferencesDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        // Reading value forces the lazy on the resolved factory. Later reads through the same
        // factory return the object the lazy already holds.
        return (p1.get(EncryptedPreferencesFactory::class) as EncryptedPreferencesFactory).lazyAppPrefs.value
    }
}
