/*
 * Each kind expects its own types for target and arg and casts both on every call, so a mismatched
 * pair throws ClassCastException. Kind 1 reaches the view model through the activity and hands a
 * WorkoutEventLambda to its events dispatcher, and the other kinds only write to their arguments
 * or target.
 */
package app.ui.schedule

import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.Transition
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Dp

import app.form.OffsetStateHolder
import app.workout.model.WorkoutExerciseItem
import app.workout.session.WorkoutEventLambda
import nl.syrirel.app.workout.overview.WorkoutOverviewActivity
import nl.syrirel.domain.training.model.Workout

// kind 0 = offset keyframes; kind 1 = exercise selection; otherwise = position tracking
class ExerciseLayoutLambda(
    private val kind: Int,
    private val target: Any?,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val builder = arg as KeyframesSpec.KeyframesSpecConfig<Dp>
                val segment = target as Transition.Segment<DayIndicatorData>
                val padding = Dimens.padding
                with(builder) {
                    durationMillis = 330
                    segment.initialState.computeOffset().atFraction(0.0f)
                    // Both early keyframes use the initial offset, so it holds for the first 132
                    // ms of 330, then eases out to the target offset.
                    segment.initialState.computeOffset().atFraction(0.4f).with(EaseOut)
                    segment.targetState.computeOffset().atFraction(1.0f)
                }
            }

            1 -> {
                val workoutItem = arg as WorkoutExerciseItem.WorkoutItem
                val activity = target as WorkoutOverviewActivity
                val viewModel = activity.getViewModel()
                val workout = workoutItem.original
                val current: Workout? = viewModel.workout
                // With no loaded workout the selection is dropped and no event is sent; otherwise
                // the event carries the loaded workout and the selected item's original.
                current?.let { loadedWorkout ->
                    viewModel.events.dispatch(
                        WorkoutEventLambda(loadedWorkout, viewModel, workout),
                    )
                }
            }

            else -> {
                val coordinates = arg as LayoutCoordinates
                val holder = target as OffsetStateHolder
                holder.offset.value = coordinates.positionInParent()
            }
        }
    }
}
