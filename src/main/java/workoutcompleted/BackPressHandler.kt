/*
 * Turns a back press on the workout-completed screen into a close event sent to the view model's
 * listener.
 */
package workoutcompleted

import androidx.activity.OnBackPressedCallback
import app.training.completed.WorkoutCompletedListener
import nl.syrirel.app.workout.completed.WorkoutCompletedActivity

internal class BackPressHandler(
    private val activity: WorkoutCompletedActivity
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.events.send { listener: WorkoutCompletedListener -> listener.close() }
    }
}
