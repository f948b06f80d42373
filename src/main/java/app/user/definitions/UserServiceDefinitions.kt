package app.user.definitions

import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import user.UserServiceImpl

/** Koin definition body of the user service, on the member's "OAuthRetrofit" client. */
class UserServiceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        UserServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get(), scope.get())
}
