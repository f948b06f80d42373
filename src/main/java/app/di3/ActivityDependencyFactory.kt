package app.di3

import app.common.holder.ValueHolder
import auth.token.StringTokenValue
import io.ktor.client.HttpClient
import oauth.OAuthService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [index] 1 builds the ValueHolder over the ConfigRepository and any other
 * index the push settings service on the member's "OAuthRetrofit" client.
 */
class ActivityDependencyFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> ValueHolder(scope.get())
        else -> OAuthService(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")))
    }
}
