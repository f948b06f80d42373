package app.di3

import feedback2.FeedbackViewModel
import feedback3.FeedbackArgs
import app.config2.ApiClientHolder
import app.repository.WorkoutVideoRepository
import app.session.SessionManager
import app.training.selection.TrainingSelectionKt
import app.video.VideoService
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Index 0 to 3 picks a fixed product, and any other index builds a WorkoutVideoRepository.
 */
class ViewModelDefinition(val index: Int) : (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            0 -> {
                TrainingSelectionKt()
            }
            1 -> {
                SessionManager(scope.get())
            }
            2 -> {
                ApiClientHolder(scope.get())
            }
            3 -> {
                // FeedbackArgs is mandatory. Without it, creation throws a
                // DefinitionParameterException that names the FeedbackArgs type.
                FeedbackViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    params.getOrNull<FeedbackArgs>() ?: throw DefinitionParameterException(
                        appendClassName(
                            FeedbackArgs::class.java,
                            StringBuilder("No value found for type '"),
                            '\''
                        )
                    ),
                    scope.get()
                )
            }
            else -> {
                // The second dependency is resolved first.
                val videoService: VideoService = scope.get()
                // videoService is held in a local so it is requested before the other dependency,
                // even though it is passed second.
                WorkoutVideoRepository(
                    scope.get(),
                    videoService
                )
            }
        }
    }
}
