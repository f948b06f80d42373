package nl.syrirel.app.classes.schedule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.syrirel.app.R

/** From the schedule to the page shown after booking with a day pass. */
fun actionToDayPassPostBooking(): NavDirections = ActionOnlyNavDirections(R.id.action_DayPassBookingPostFragment)

/** From the schedule to choosing the club whose schedule is shown. */
fun actionToVenueSelection(): NavDirections = ActionOnlyNavDirections(R.id.action_to_venueSelection)
