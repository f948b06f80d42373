package accounts

import app.session.AccountSwitcherImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the account switcher over the scope's Transport. */
class AccountSwitcherFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = AccountSwitcherImpl(scope.get())
}
