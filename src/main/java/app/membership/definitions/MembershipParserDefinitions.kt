package app.membership.definitions

import app.membership.remote.MembershipResponseParser
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the membership response parser. */
class MembershipParserDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = MembershipResponseParser()
}
