/*
 * On a fragment result, re-applies the current exercise with a true flag, where the dismiss
 * listener passes false; a host that is not a WorkoutExerciseActivity fails the cast.
 */
package workout.exercise

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class ExerciseRestoreListener(private val host: Any) : FragmentResultListener {
	override fun onFragmentResult(requestKey: String, result: Bundle) {
		with((host as WorkoutExerciseActivity).exerciseViewModel) {
			workoutState.currentExercise?.let { exercise ->
				updateExercise(exercise, true)
			}
		}
	}

}
