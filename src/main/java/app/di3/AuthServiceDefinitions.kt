package app.di3

import app.auth.remote.AuthServiceImpl
import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body of the auth service. It signs in before any token exists, so it uses the
 * "BasicKtorClient" client (no token controller), not the "OAuthRetrofit" one whose token
 * controller depends on it.
 */
class AuthServiceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = AuthServiceImpl(
        scope.get<HttpClient>(StringTokenValue("BasicKtorClient")), scope.get(), scope.get(),
    )
}
