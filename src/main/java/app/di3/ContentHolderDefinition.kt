package app.di3

import app.content.holder.ContentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body of ContentHolder over the scope's TrainingRepository. */
class ContentHolderDefinition(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ContentHolder(scope.get())
}
