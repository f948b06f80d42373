package workout.exercise

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.results.ResultDispatcher
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class ExerciseRestoreListener(private val host: Any) : FragmentResultListener,
	ResultDispatcher.Listener {
	override fun onFragmentResult(requestKey: String, result: Bundle) {
		// host must be a WorkoutExerciseActivity or the cast throws; the exercise is reapplied
		// with true.
		with((host as WorkoutExerciseActivity).exerciseViewModel) {
			// Nothing happens when there is no current exercise.
			workoutState.exercise?.let { exercise ->
				updateExercise(exercise, true)
			}
		}
	}

}
