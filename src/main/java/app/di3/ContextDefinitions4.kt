package app.di3

import app.workout2.WorkoutSessionCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 3 builds the in-memory workout session cache. */
class ContextDefinitions4(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = WorkoutSessionCache()
}
