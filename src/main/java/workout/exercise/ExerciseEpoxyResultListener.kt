/*
 * Serves two roles. As a fragment result listener it re-applies the view model's exercise with a
 * false flag. Its c callback hands the owner to ExploreMeRecyclerModel.configureRecyclerView and
 * ignores the builder and position.
 */
package workout.exercise

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.airbnb.epoxy.J_2
import com.airbnb.epoxy.h
import com.airbnb.epoxy.i
import explore2.ExploreMeRecyclerModel
import nl.syrirel.app.workout.exercise.WorkoutExerciseActivity

class ExerciseEpoxyResultListener(private val host: Any) : FragmentResultListener, J_2<i, h> {

	override fun onFragmentResult(requestKey: String, result: Bundle) {
		// The host is typed Any, so a host of any other type fails this cast with
		// ClassCastException.
		val viewModel = (host as WorkoutExerciseActivity).exerciseViewModel
		viewModel.workoutState.exercise?.let {
			viewModel.updateExercise(it, false)
		}
	}

	override fun c(modelBuilder: i, owner: h, carouselPosition: Int) {
		ExploreMeRecyclerModel.configureRecyclerView(owner)
	}

}
