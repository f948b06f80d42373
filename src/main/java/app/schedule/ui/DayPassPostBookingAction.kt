/*
 * Singleton that, each time it is invoked, returns the result of actionToDayPassPostBooking().
 */
package app.schedule.ui

import androidx.navigation.NavDirections
import nl.syrirel.app.classes.schedule.actionToDayPassPostBooking

object DayPassPostBookingAction : () -> NavDirections {

    override operator fun invoke(): NavDirections = actionToDayPassPostBooking()
}
