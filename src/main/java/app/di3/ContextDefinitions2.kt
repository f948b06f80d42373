package app.di3

import app.flag.ToggleFlag
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 3 builds a ToggleFlag. */
class ContextDefinitions2(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ToggleFlag()
}
