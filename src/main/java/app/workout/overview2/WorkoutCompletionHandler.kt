/*
 * Click callback: on invoke it casts its receiver to the workout overview view model and emits an
 * open-serial action carrying the workout and the model, but only when that model holds a workout.
 */
package app.workout.overview2

import app.workout.overview.OpenWorkoutSerialAction
import app.workout.overview.WorkoutOverviewViewModel
import kotlin.jvm.internal.p_2

/** Emits an [OpenWorkoutSerialAction] when the view model holds a workout. */
class WorkoutCompletionHandler(arity: Int, receiver: Any?, owner: java.lang.Class<*>?, name: String, sig: String, callMode: Int) :
    p_2(arity, receiver, owner, name, sig, callMode), () -> Unit {
    override fun invoke() {
        val viewModel = this.receiver as WorkoutOverviewViewModel
        val workout = viewModel.workout
        if (workout != null) {
            viewModel.events.emit(OpenWorkoutSerialAction(workout, viewModel))
        }
    }
}
