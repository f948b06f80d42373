package providers

import oauth.OAuthTokenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the OAuth token manager over the auth source and the token store. */
class SyncLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = OAuthTokenManager(scope.get(), scope.get())
}
