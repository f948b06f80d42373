package app.di3

import app.repository.RepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the RepositoryHolder over the remote and local sources. */
class RepositoryHolderDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = RepositoryHolder(scope.get(), scope.get())
}
