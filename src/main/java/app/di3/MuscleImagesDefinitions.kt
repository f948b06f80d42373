package app.di3

import app.performance3.MuscleImagesFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition body; [index] 5 hands out the MuscleImagesFactory object. */
class MuscleImagesDefinitions(private val index: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = MuscleImagesFactory
}
