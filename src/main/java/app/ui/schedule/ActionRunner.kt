/*
 * Runs one of three stored calls chosen by kind. Kind 0 passes the DayItem's day to a day
 * callback, kind 1 sets up a view on the fragment, and any other kind passes a string to a string
 * callback. Target and argument must have the types that branch casts to.
 */
package app.ui.schedule

import android.view.View
import app.schedule.model.ScheduleDayUIModel
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment

class ActionRunner(val kind: Int, val target: Any?, val argument: Any?) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        (target as (ScheduleDayUIModel) -> Unit)(
          (argument as DayItem).day
        )
      }
      1 -> {
       (target as DebugPlaygroundFragment).setUpView(argument as View, 6)
      }
      else -> {
        (target as (String) -> Unit)(
          argument as String
        )
      }
    }
  }
}
