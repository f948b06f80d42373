package app.definitions

import app.client.ServiceLocator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the client's ServiceLocator. */
class ServiceLocatorDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ServiceLocator()
}
