package app.di3

import category.CategoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 1 builds the CategoryHolder over the scope's TrainingSelection. */
class CategoryDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CategoryHolder(scope.get())
}
