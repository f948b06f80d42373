package app.membership.definitions

import app.version.AppVersionApi
import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body of the app version API. The version check runs at start, signed in or not,
 * so it uses the "BasicKtorClient" client.
 */
class AppVersionDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = AppVersionApi(scope.get<HttpClient>(StringTokenValue("BasicKtorClient")))
}
