package app.schedule.ui

import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

/**
 * The analytics source value for where the schedule was opened from.
 */
fun originLabel(origin: ScheduleOrigin): String = when (origin) {
    ScheduleOrigin.Tab -> "Schedule"
    ScheduleOrigin.Home -> "Home"
    ScheduleOrigin.Booking -> "Book"
    ScheduleOrigin.Recommendations -> "Recommendations"
}
