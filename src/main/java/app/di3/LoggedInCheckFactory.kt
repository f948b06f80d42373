package app.di3

import app.session.LoggedInCheckImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the logged-in check over the scope's Transport. */
class LoggedInCheckFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LoggedInCheckImpl(scope.get())
}
