/*
 * Koin definition function that builds a new object on each call, taking its constructor arguments
 * from the scope and, for the view model, from the caller's parameters.
 */
package app.di3

import app.banner3.BannerConfig
import app.classes.details.LessonLabelMapper
import dependencies.Dependencies
import app.flow.FlowHolder
import app.filter.category.ProfileMapper
import app.training.completed.WorkoutCompletedViewModel
import workout3.WorkoutCompletedArgs
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The index picks what gets built. Indices 0 to 3 are fixed, and any other value builds a
 * WorkoutCompletedViewModel.
 */
class IndexedDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                LessonLabelMapper(
                    dateLabelFormatter = scope.get(),
                    lessonLabelProvider = scope.get()
                )
            }
            1 -> {
                // This is the only branch that needs nothing from the scope.
                ProfileMapper()
            }
            2 -> {
                BannerConfig(scope.get())
            }
            3 -> {
                FlowHolder(scope.get())
            }
            else -> {
                // Resolved before the argument check, so a missing Dependencies binding fails
                // first even when the arguments are also missing.
                val dependencies: Dependencies = scope.get()
                // WorkoutCompletedArgs must come from the caller's parameters. When it is absent,
                // this throws DefinitionParameterException, passing the class, a message prefix
                // and a quote character to appendClassName for its message.
                val workoutCompletedArgs: WorkoutCompletedArgs = params.getOrNull()
                    ?: throw DefinitionParameterException(
                        appendClassName(
                            WorkoutCompletedArgs::class.java,
                            StringBuilder("No value found for type '"),
                            '\''
                        )
                    )

                WorkoutCompletedViewModel(dependencies, workoutCompletedArgs)
            }
        }
    }
}
