package app.classes.details

import app.domain.profile.SuspendActionImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the SuspendAction over the scope's Transport. */
class DefinitionFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = SuspendActionImpl(scope.get())
}
