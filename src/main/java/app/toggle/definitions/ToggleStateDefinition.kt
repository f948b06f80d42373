package app.toggle.definitions

import app.toggle.BooleanToggleState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the app's one BooleanToggleState. */
class ToggleStateDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = BooleanToggleState()
}
