package app.di3

import app.delegate.DelegatingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the DelegatingSource over the scope's DelegateSource. */
class DelegatingSourceDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = DelegatingSource(scope.get())
}
