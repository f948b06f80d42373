package app.di3

import auth.token.StringTokenValue
import feature.remote.FeatureServiceImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition body; [index] 4 builds the feature service on the "OAuthRetrofit" client, as the
 * app's other services are.
 */
class JaldaNiaDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        FeatureServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get())
}
