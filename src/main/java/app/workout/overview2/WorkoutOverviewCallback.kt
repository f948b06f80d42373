package app.workout.overview2

import app.ui.util.launchWithJob
import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.asStateFlow
import lesson.details.LessonDetailsObserver
import lesson.details.LessonDetailsViewModel
import lesson.details.LessonErrorHandler
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

/** Lazy initializers and callbacks; [caseIndex] selects the one that [invoke] runs. */
class WorkoutOverviewCallback(
    val payload: Any,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Any caseIndex except 0 and 1 takes the last branch; a payload of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                (this.payload as WorkoutOverviewActivity).refresh()
                // The explicit Unit makes the branch's value independent of what refresh returns.
                Unit
            }

            1 -> {
                val viewModel = this.payload as LessonDetailsViewModel
                val errorHandler = LessonErrorHandler(viewModel)
                val block = LessonDetailsObserver(viewModel)
                // Collection starts before the state is returned; failures in the observer go to
                // the error handler, which sets the error state.
                launchWithJob(viewModel, viewModel.progress, errorHandler::invoke) { block.observeDetails() }
                viewModel.detailsState.asStateFlow()
            }

            else -> {
                val holder = this.payload as AsyncImagePainter
                holder.request
            }
        }
}
