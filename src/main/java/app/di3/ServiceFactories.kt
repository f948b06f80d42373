package app.di3

import app.filter.category.ReactiveFilterCategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the filter category repository, its three parts from the scope. */
class ServiceFactories(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        ReactiveFilterCategoryRepository(scope.get(), scope.get(), scope.get())
}
