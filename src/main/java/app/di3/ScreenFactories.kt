package app.di3

import app.recents.data.ReactiveRecentsRepository
import app.store2.StateStoreProxy
import app.workout.UserStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies; [index] 0 builds the recents repository, 2 the series state store and
 * any other index the UserStore.
 */
class ScreenFactories(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        0 -> ReactiveRecentsRepository(scope.get(), scope.get(), scope.get())
        2 -> StateStoreProxy(scope.get())
        else -> UserStore()
    }
}
