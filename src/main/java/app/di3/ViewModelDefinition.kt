/*
 * Koin definition function whose constructor index selects the product. Each call builds a new
 * instance, with constructor arguments resolved from the scope and the feedback arguments taken
 * from the caller's parameters.
 */
package app.di3

import feedback2.FeedbackViewModel
import feedback3.FeedbackArgs
import app.config2.ApiClientHolder
import app.training.selection.TrainingSelection
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 and 2 pick a fixed product, and any other index builds a FeedbackViewModel.
 */
class ViewModelDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                // Needs nothing from the scope or the parameters.
                TrainingSelection()
            }
            2 -> {
                ApiClientHolder(scope.get())
            }
            else -> {
                // Index 1 also lands here. The fifth argument is the only one taken from the
                // parameters, and if no FeedbackArgs was passed the definition throws
                // DefinitionParameterException instead of building the view model.
                FeedbackViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    params.getOrNull<FeedbackArgs>(FeedbackArgs::class) ?: throw DefinitionParameterException(
                        appendClassName(
                            FeedbackArgs::class.java,
                            StringBuilder("No value found for type '"),
                            '\''
                        )
                    ),
                    scope.get()
                )
            }
        }
    }
}
