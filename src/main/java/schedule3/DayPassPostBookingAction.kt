/*
 * A singleton whose invoke builds a new ActionOnlyNavDirections, with no arguments, for the
 * action_DayPassBookingPostFragment id on each call.
 */
package schedule3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.callbacks.NullaryFunction
import nl.syrirel.app.R

internal object DayPassPostBookingAction: NullaryFunction<NavDirections> {
    override fun invoke(): NavDirections = ActionOnlyNavDirections(R.id.action_DayPassBookingPostFragment)
}
