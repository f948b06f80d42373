/*
 * On a fragment result, re-applies the view model's current exercise with a false flag; nothing
 * happens when there is no current exercise.
 */
package workout.exercise

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class ExerciseDismissListener(private val activity: WorkoutExerciseActivity) : FragmentResultListener {
	override fun onFragmentResult(requestKey: String, result: Bundle) {
		with(activity.exerciseViewModel) {
			workoutState.currentExercise?.let { exercise ->
				updateExercise(exercise, false)
			}
		}
	}
}
