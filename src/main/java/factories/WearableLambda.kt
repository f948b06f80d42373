package factories

import app.logout.LogoutExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the logout executor: every registered LogoutHook and LogoutListener. */
class WearableLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = LogoutExecutor(scope.getAll(), scope.getAll())
}
