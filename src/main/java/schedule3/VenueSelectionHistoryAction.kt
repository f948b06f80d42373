/*
 * A singleton whose invoke builds a new argument-free ActionOnlyNavDirections for
 * R.id.action_HistoryScheduleFragment_to_SelectVenueFragment on every call.
 */
package schedule3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.callbacks.NullaryFunction
import nl.syrirel.app.R

internal object VenueSelectionHistoryAction: NullaryFunction<NavDirections> {
    override fun invoke(): NavDirections = ActionOnlyNavDirections(R.id.action_HistoryScheduleFragment_to_SelectVenueFragment)
}
