/*
 * Zero-argument callback whose caseIndex selects one of three actions, each casting payload to a
 * different type, so a payload of the wrong type throws on invoke. Case 0 refreshes the overview
 * activity and returns Unit.
 */
package app.workout.overview2

import app.ui.util.LifecycleCollectors
import lesson.details.LessonDetailsObserver
import lesson.details.LessonDetailsViewModel
import lesson.details.LessonErrorHandler
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

/** Lazy initializers and callbacks; [caseIndex] selects the one that [invoke] runs. */
class WorkoutOverviewCallback(
    val payload: Any,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                (this.payload as WorkoutOverviewActivity).refresh()
                Unit
            }

            // Starts collecting lesson details on the view model's dispatcher, with failures
            // routed to its handleObserveError, then returns what the last call yields for
            // detailsState.
            1 -> {
                val viewModel = this.payload as LessonDetailsViewModel
                val errorHandler = LessonErrorHandler(
                    2,
                    viewModel,
                    LessonDetailsViewModel::class.java,
                    "handleObserveError",
                    "handleObserveError(Ljava/lang/Throwable;)V",
                    4,
                    0
                )
                val block = LessonDetailsObserver(viewModel, null)
                LifecycleCollectors.launchCatching(viewModel, viewModel.dispatcher, errorHandler, block)
                C6.a_2.c(viewModel.detailsState)
            }

            else -> {
                val holder = this.payload as u.d_2
                holder.B.value as E.h
            }
        }
}
