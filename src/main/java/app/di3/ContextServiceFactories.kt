package app.di3

import app.store.MapStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import training.history.ReactiveHistoryRepository
import video.BraviVelMapper

/**
 * Koin definition bodies; [index] 1 builds the history repository, 3 the MapStore and any other
 * index the BraviVelMapper.
 */
class ContextServiceFactories(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> ReactiveHistoryRepository(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        3 -> MapStore(scope.get())
        else -> BraviVelMapper()
    }
}
