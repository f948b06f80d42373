package factories

import friend.source.FriendApiAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the friend API adapter over the scope's FriendApi. */
class ChallengeLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = FriendApiAdapter(scope.get())
}
