package app.definitions

import category.RemoteCategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the category repository; each argument is looked up by its type. */
class CategoryRepositoryDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = RemoteCategoryRepository(scope.get(), scope.get(), scope.get())
}
