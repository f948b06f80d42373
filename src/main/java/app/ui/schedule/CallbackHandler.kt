/*
 * Runs one of four one-argument callbacks, chosen by the variant number fixed at construction, and
 * casts the captured value and the argument to the types that branch expects. Each branch updates
 * state held elsewhere and returns Unit: a Compose state of schedule days, a workout overview view
 * model, a workout session view model, or the invite activity's event dispatcher. Any variant
 * other than 0, 1 or 2 falls into the last branch. A captured value or argument of the wrong type
 * fails with a ClassCastException when invoked, not when constructed.
 */
package app.ui.schedule

import androidx.compose.runtime.MutableState
import app.membership.EventDispatchLambda
import app.schedule.model.ScheduleDayUIModel
import nl.syrirel.app.user.evribex.invite.InviteFriendActivity
import workoutoverview.SelectedWorkout
import app.workout.overview.WorkoutOverviewViewModel
import workoutselection.WorkoutOption
import workoutsession.WorkoutSessionViewModel

// Groups several one-argument callbacks; variant picks the callback and the type of the captured value.
internal class CallbackHandler(
    private val captured: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                // Marks only the chosen day as selected
                val selected = argument as ScheduleDayUIModel
                @Suppress("UNCHECKED_CAST")
                val days = captured as MutableState<M7.b_2<ScheduleDayUIModel>>
                // Each day is rebuilt with a flag that is true only where it equals the argument,
                // so with days Mon, Tue, Wed and Tue chosen the flags become false, true, false; a
                // whole new list value is assigned, so Compose sees the state change.
                days.value = M7.a_2.c(days.value.map { day -> ScheduleDayUIModel.withSelection(day, day == selected) })
                return Unit
            }
            1 -> {
                val workout = argument as WorkoutOption
                val viewModel = captured as WorkoutOverviewViewModel
                viewModel.state.selectedWorkout = SelectedWorkout(workout)
                return Unit
            }
            2 -> {
                val workout = argument as WorkoutOption
                val viewModel = captured as WorkoutSessionViewModel
                viewModel.workout = workout.exercise.convertToWorkout()
                viewModel.source = workout.source
                return Unit
            }
            else -> {
                // Back press on the invite screen
                val activity = captured as InviteFriendActivity
                activity.viewModel.eventDispatcher.dispatch(EventDispatchLambda(7))
                return Unit
            }
        }
    }
}
