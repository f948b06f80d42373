package app.di3

import app.session.AccountLookupImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the account lookup over the scope's Transport. */
class AccountLookupFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = AccountLookupImpl(scope.get())
}
