package app.di3

import app.store3.FinderDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of the Finder over the scope's Store. */
class FinderFactory(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = FinderDelegate(scope.get())
}
