/*
 * Returns a value computed from the held object on each call. kind decides which type value is
 * cast to and what is read, so results follow that object's current state, not its state at
 * construction. Other kinds read a selected item, call a controller helper, sum two offsets, read
 * a visibility flag, or pass three button-and-handler pairs on.
 */
package app.ui.schedule

import app.composables.CollapsingToolbarState
import app.feedback.ui.FlipCardDigitCounterState
import app.form.OffsetStateHolder
import nl.syrirel.app.feedback.FeedbackActivity
import nl.syrirel.app.workout.overview.WorkoutOverviewController

class LazyValueSupplier(val value: Any, val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (value as SelectorState).selectedItem.value
      // Thresholds the rotation: 45 gives 0F, and 90 or more gives 1F.
      1 -> if ((value as FlipCardDigitCounterState).rotation < 90F) 0F else 1F
      2 -> WorkoutOverviewController.createLazyValue(value as WorkoutOverviewController)
      3 -> (value as OffsetStateHolder).let { it.standardOffsetState.value + it.additionalOffsetState.value }
      4 -> (value as CollapsingToolbarState).isActionBarVisibilityVisible.value
      else -> (value as FeedbackActivity).let { activity ->
        o7.N_2.k(
          activity.binding.didLikeButton to activity.vm::onDidLikeClicked,
          activity.binding.didNotLikeButton to activity.vm::onDidNotLikeClicked,
          activity.binding.didNotGoButton to activity.vm::onDidNotGoClicked,
        )
      }
    }
  }
}
