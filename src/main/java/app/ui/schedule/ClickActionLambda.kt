/*
 * Holds three zero-argument actions, chosen by kind. Kind 0 toggles a Boolean state. Kind 1 builds
 * the argument list for specialist details from the fragment's arguments. Any other kind resets a
 * workout view model to its initial workout, starts loading, and returns its exercises as a
 * read-only flow.
 */
package app.ui.schedule

import androidx.compose.runtime.MutableState
import app.di.providers.ListFactory
import app.flow.FlowExtensions
import app.specialist.details.SpecialistDetailsArgs
import app.workout.overview.WorkoutOverviewViewModel
import nl.syrirel.app.home.specialists.details.SpecialistDetailsFragment

class ClickActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                state.value = !state.value
                return Unit
            }
            1 -> {
                val fragment = target as SpecialistDetailsFragment
                // A missing arguments bundle and a missing id both end in
                // IllegalArgumentException, so a null id never reaches SpecialistDetailsArgs.
                val specialistId = fragment.arguments?.getString("ArgSpecialistId")
                    ?: throw IllegalArgumentException("Required value was null.")
                return ListFactory.of(SpecialistDetailsArgs(specialistId))
            }
            else -> {
                val viewModel = target as WorkoutOverviewViewModel
                // The assignment comes first, so workout already holds seriesParams.initialWorkout
                // when loadWorkout runs.
                viewModel.workout = viewModel.seriesParams.initialWorkout
                viewModel.loadWorkout()
                return FlowExtensions.asReadOnly(viewModel.exercisesState)
            }
        }
    }
}
