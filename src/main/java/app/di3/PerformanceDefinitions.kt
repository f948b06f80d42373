package app.di3

import app.performance3.PerformanceServiceImpl
import auth.token.StringTokenValue
import data.performance.PerformanceRepositoryImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [index] 0 builds the performance repository and any other index the
 * performance service on the member's "OAuthRetrofit" client.
 */
class PerformanceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> PerformanceRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get())
        else -> PerformanceServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get())
    }
}
