/*
 * Returns a new AnalyticsConfig on each call without resolving anything from the scope or the
 * call-time parameters.
 */
package app.di3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.analytics.AnalyticsModuleInstance
import app.validation.AnalyticsConfig

class ModuleInstanceDefinition(private val moduleInstance: AnalyticsModuleInstance): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        return AnalyticsConfig()
    }
}
