package app.di3

import app.client.RemoteErrorHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body of the client's remote error handler; each argument is looked up by its
 * parameter type.
 */
class ErrorHandlerDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = RemoteErrorHandler(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
