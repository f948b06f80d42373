package app.di3

import app.flow3.StateFlowAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 3 builds a StateFlowAdapter over the scope's FlowHolder. */
class ContextDefinitions3(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = StateFlowAdapter(scope.get())
}
