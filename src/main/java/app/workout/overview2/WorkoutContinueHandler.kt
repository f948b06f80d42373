/*
 * Click callback that the overview binder attaches to the start button once a workout has started;
 * it casts its receiver to the view model and emits a start action only when a workout is present.
 */
package app.workout.overview2

import app.workout.overview.StartWorkoutAction
import app.workout.overview.WorkoutOverviewViewModel
import kotlin.jvm.internal.p_2

/** Emits a [StartWorkoutAction] when the view model holds a workout. */
class WorkoutContinueHandler(arity: Int, receiver: Any?, owner: java.lang.Class<*>?, name: String, sig: String, callMode: Int) :
    p_2(arity, receiver, owner, name, sig, callMode), () -> Unit {
    override fun invoke() {
        val viewModel = this.receiver as WorkoutOverviewViewModel
        val workout = viewModel.workout
        if (workout != null) {
            viewModel.events.emit(StartWorkoutAction(workout, viewModel))
        }
    }
}
