package app.di3

import app.client.KtorCreator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body of the KtorCreator that builds the app's HTTP clients; each argument is
 * looked up by its parameter type.
 */
class KtorDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = KtorCreator(
        scope.get(), scope.get(), scope.get(), scope.get(),
        scope.get(), scope.get(), scope.get(), scope.get(),
    )
}
