package app.di3

import app.session.LogoutImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the logout over the scope's Transport. */
class LogoutFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LogoutImpl(scope.get())
}
