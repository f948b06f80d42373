package app.di3

import android.content.Context
import app.flag3.PrefsCounterFlagDataStore
import action.ActionDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions for service-facing collaborators; [id] selects the definition.
 */
class ServiceDefinitions4(@JvmField val id: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Any id other than 3 yields ActionDelegate. No branch reads params, so these
     * definitions take no injection parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (id) {
        3 -> PrefsCounterFlagDataStore(scope.get<Context>(), scope.get())
        else -> ActionDelegate(scope.get())
    }
}
