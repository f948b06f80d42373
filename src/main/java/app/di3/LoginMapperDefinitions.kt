package app.di3

import app.auth.remote.LoginResponseMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the login response mapper. */
class LoginMapperDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LoginResponseMapper()
}
