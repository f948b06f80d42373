/*
 * Chooses one of six bodies by variant, casting the receiver each time: reading a measured
 * flip-card layout, setting a dialog flag, requesting a workout for the selected serial, starting
 * alternatives collection, starting detail loading, or creating a cache once under a lock. The
 * workout request is a chain whose disposable is passed to the view model's disposables, and the
 * other view-model branches start work and then return the result of a call on their mutable
 * state.
 */
package app.feedback.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import alternatives.AlternativeLessonsObserver
import alternatives.AlternativesViewModel
import app.details.DetailsViewModel
import app.details.LoadDetailsTask
import app.monitoring.Monitoring
import app.network.wrapApiCall
import app.rx.applySchedulers
import app.ui.util.collectFlow
import app.ui.util.launchCatching
import app.workout.actions.ViewModelCallbackLambda
import app.workout.overview.ConsumerAdapter
import app.workout.overview.ViewModelAction
import app.workout.result.WorkoutResultLambda
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity

// Runs the body selected by [variant] against [receiver].
class MultiActionLambda(@JvmField val receiver: Any?, @JvmField val variant: Int) : () -> Any? {
    override fun invoke(): Any? {
        val receiver = this.receiver
        return when (variant) {
            0 -> {
                val state = receiver as FlipCardDigitCounterState
                state.measuredLayouts[state.currentIndex.intValue]
            }
            1 -> {
                val isWeeklyGoalDialogShown = receiver as MutableState<Boolean>
                isWeeklyGoalDialogShown.value = true
                Unit
            }
            2 -> {
                val viewModel = (receiver as WorkoutOverviewActivity).viewModel
                val workout = viewModel.workout
                // The request runs only when both a workout and a selected serial are set;
                // otherwise the branch does nothing and returns Unit.
                if (workout != null) {
                    val selectedSerial = viewModel.selectedSerial
                    if (selectedSerial != null) {
                        val useCase = viewModel.workoutUseCase
                        val request = useCase.repository.request(selectedSerial)
                        // The monitor is notified before schedulers and API wrapping are applied
                        // to the request.
                        useCase.monitor.onRequest()
                        val scheduled = request.applySchedulers().wrapApiCall()
                        val withCallback = b7.d_2(scheduled, ConsumerAdapter(ViewModelCallbackLambda(viewModel, 3)))
                        // Errors go to the view model's handleErrorResponse, and a
                        // WorkoutResultLambda built with the same workout is passed as the third
                        // handler.
                        val disposable = j7.c_2.b(
                            b7.b_2(withCallback, ViewModelAction(viewModel)),
                            viewModel::handleErrorResponse,
                            WorkoutResultLambda(1, viewModel, workout)
                        )
                        viewModel.disposables.b(disposable)
                    }
                }
                Unit
            }
            3 -> {
                val viewModel = receiver as AlternativesViewModel
                collectFlow(
                    viewModel,
                    viewModel.alternativesFlow,
                    viewModel::handleAlternativesObserveError,
                    AlternativeLessonsObserver(viewModel, null)
                )
                C6.a_2.c(viewModel.mutableUiState)
            }
            4 -> {
                val viewModel = receiver as DetailsViewModel
                val id = viewModel.arguments.id
                // Details loading starts only when an id is present; the state call happens
                // regardless.
                if (id != null) {
                    launchCatching(viewModel.viewModelScope, Monitoring::e, LoadDetailsTask(viewModel, id, null))
                }
                C6.a_2.c(viewModel.mutableDetailsState)
            }
            else -> {
                val builder = receiver as t.e_2.a_2
                val lock = J.n_2.a
                val context = builder.a
                // The disk cache is created once and shared
                synchronized(lock) {
                    var cache = J.n_2.b
                    // The shared field is checked inside the lock, so concurrent callers get one
                    // instance: the first creates and stores it, later callers return the stored
                    // one.
                    if (cache == null) {
                        val cacheBuilder = w.a_2.a_3()
                        // The cache directory is derived from the builder's context.
                        val directory = y7.a_2.f(J.f_2.d(context))
                        cacheBuilder.a = tm.z_2.a_2.b(directory)
                        cache = cacheBuilder.a()
                        J.n_2.b = cache
                    }
                    cache
                }
            }
        }
    }
}
