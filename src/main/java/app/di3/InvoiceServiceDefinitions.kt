package app.di3

import auth.token.StringTokenValue
import invoice.InvoiceServiceImpl
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the invoice service, on the member's "OAuthRetrofit" client. */
class InvoiceServiceDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = InvoiceServiceImpl(scope.get<HttpClient>(StringTokenValue("OAuthRetrofit")), scope.get())
}
