package factories

import auth.SessionBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the session binding over the token store and the guest token storage. */
class CalendarLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SessionBinding(scope.get(), scope.get())
}
