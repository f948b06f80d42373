/*
 * Supplies Koin with a body that builds a fresh PerformanceStatisticsOptionsProvider whenever it
 * is invoked, ignoring its index, scope and parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import performancestatistics.options.PerformanceStatisticsOptionsProvider

/** Koin definition body of the performance statistics options. */
class FragmentViewModelFactories(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = PerformanceStatisticsOptionsProvider()
}
