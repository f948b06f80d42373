/*
 * Koin definition function whose constructor index selects which product to build. Each call
 * resolves that product's dependencies from the scope and returns a new instance. It never reads
 * the parameters holder.
 */
package app.di3

import app.auth.config.AuthConfigImpl
import callback.LessonLabelFormatter
import app.config2.ConfigHolder
import presentation.home.specialists.HomeSpecialistsViewModel
import push.domain.ClearPushTokenHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any index outside 0, 2, 3 and 4 builds a new AuthConfigImpl.
 */
class FactoryDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    /**
     * Each scope.get() takes its type from the constructor parameter, so every such dependency
     * must be registered in Koin or resolution throws.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                LessonLabelFormatter(scope.get(), scope.get())
            }
            2 -> {
                ClearPushTokenHolder(scope.get())
            }
            3 -> {
                ConfigHolder(scope.get())
            }
            4 -> {
                HomeSpecialistsViewModel(scope.get(), scope.get(), scope.get())
            }
            else -> {
                // Built without the scope, so this branch needs no bindings, and index 1 also
                // lands here.
                AuthConfigImpl()
            }
        }
    }
}
