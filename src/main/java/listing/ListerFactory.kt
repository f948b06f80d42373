package listing

import app.store3.ListerDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the Lister over the scope's Store. */
class ListerFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ListerDelegate(scope.get())
}
