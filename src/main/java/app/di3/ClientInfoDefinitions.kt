package app.di3

import app.client.ClientInfo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the client info the HTTP clients send. */
class ClientInfoDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ClientInfo()
}
