/*
 * Runs one of two click handlers chosen by kind. Kind 0 calls the lesson callback with its
 * ClassUIModel and returns Unit. Any other kind passes the controller and item to onWorkoutClick
 * and returns its result.
 */
package app.ui.schedule

import app.explore3.ExploreListItem
import app.schedule.model.ClassUIModel
import nl.syrirel.app.explore.series.details.ExploreSeriesDetailsWorkoutController

class LessonClickAction(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return when(kind) {
      0 -> {
        (target as (ClassUIModel) -> Unit)(
          argument as ClassUIModel
        )
      }
      else -> ExploreSeriesDetailsWorkoutController.onWorkoutClick(
        target as ExploreSeriesDetailsWorkoutController, argument as ExploreListItem.Item)
    }
  }

}
