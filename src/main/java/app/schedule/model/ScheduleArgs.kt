/*
 * Schedule screen arguments, holding only the origin it was opened from.
 */
package app.schedule.model

import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin

data class ScheduleArgs(val origin: ScheduleOrigin)
