package app.di3

import app.support.NoOpImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import training.history.HistoryMerger

/**
 * Koin definition bodies; [index] 1 builds the HistoryMerger and any other index the NoOpImpl.
 */
class ViewModelFactories(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        1 -> HistoryMerger()
        else -> NoOpImpl()
    }
}
