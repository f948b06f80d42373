package app.membership.definitions

import app.membership.remote.MembershipServiceImpl
import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the membership service, on the member's "OAuthRetrofit" client. */
class MembershipServiceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        MembershipServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get())
}
