package app.di3

import app.client.TokenAuthController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the token auth controller; each argument is looked up by its type. */
class TokenAuthDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        TokenAuthController(scope.get(), scope.get(), scope.get(), scope.get())
}
