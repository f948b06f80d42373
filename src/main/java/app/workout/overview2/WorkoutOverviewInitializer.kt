/*
 * Zero-argument callback selected by caseIndex; the payload must match the type each case casts
 * to. Case 0 builds the overview adapter controller, case 1 starts observing popular lessons, and
 * any other index passes an empty string to a text callback.
 */
package app.workout.overview2

import app.home.popular.HomePopularLessonsViewModel
import app.home.popular.StartObservingCoroutine
import app.ui.schedule.ExerciseLayoutLambda
import app.ui.util.LifecycleCollectors
import app.workout.overview.WorkoutOverviewViewModel
import lesson.details.LessonErrorHandler
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewController

/** Lazy initializers and callbacks; [caseIndex] selects the one that [invoke] runs. */
class WorkoutOverviewInitializer(
    val payload: Any,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val owner = this.payload as WorkoutOverviewActivity
                // The controller's retry callback forwards to the view model's onRetryClicked, so
                // retries reach the view model rather than the activity.
                WorkoutOverviewController(
                    WorkoutOverviewActivity.ViewModelCallback(
                        0,
                        owner.viewModel,
                        WorkoutOverviewViewModel::class.java,
                        "onRetryClicked",
                        "onRetryClicked()V",
                        0
                    ),
                    ExerciseLayoutLambda(owner, 1)
                )
            }

            1 -> {
                val viewModel = this.payload as HomePopularLessonsViewModel
                val errorHandler = LessonErrorHandler(
                    2,
                    viewModel,
                    HomePopularLessonsViewModel::class.java,
                    "handleError",
                    "handleError(Ljava/lang/Throwable;)V",
                    4,
                    1
                )
                val block = StartObservingCoroutine(viewModel, null)
                // Errors from the launched observer go to the view model's handleError; the value
                // returned is what the last call yields for uiState.
                LifecycleCollectors.launchCatching(viewModel, viewModel.dispatcher, errorHandler, block)
                C6.a_2.c(viewModel.uiState)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val onValueChange = this.payload as (String) -> Unit
                // The callback's own return, Unit, becomes this case's result.
                onValueChange.invoke("")
            }
        }
}
