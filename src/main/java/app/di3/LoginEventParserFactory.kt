package app.di3

import app.loginevent.LoginEventParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body that hands out the LoginEventParser object. */
class LoginEventParserFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LoginEventParser
}
