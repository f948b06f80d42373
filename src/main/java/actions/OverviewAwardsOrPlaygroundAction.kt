/*
 * Defers one of three click handlers behind a zero-argument function: type picks the handler, arg1
 * is cast to its receiver and arg2 to its item, and the handler's result is returned.
 */
package actions

import android.view.View
import app.invoice.ui2.AwardUIModel
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment
import nl.syrirel.app.performance.awards.AwardsController
import nl.syrirel.app.workout.overview.WorkoutOverviewController
import app.workout.model.WorkoutExerciseItem

// type selects the callback; arg1 and arg2 are the values it captured
public class OverviewAwardsOrPlaygroundAction(
    val type: Int,
    val arg1: Any,
    val arg2: Any
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> DebugPlaygroundFragment.onPlaygroundItemClicked(arg1 as DebugPlaygroundFragment, arg2 as View, 12)
        // Only exactly 1 lands here; any other non-zero type goes to the row-award handler.
        1 -> WorkoutOverviewController.onWorkoutItemClicked(arg1 as WorkoutOverviewController, arg2 as WorkoutExerciseItem.WorkoutItem)
        else -> AwardsController.notifyRowAwardClicked(arg1 as AwardsController, arg2 as AwardUIModel)
    }
}
