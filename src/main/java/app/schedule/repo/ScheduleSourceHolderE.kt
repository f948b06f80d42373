package app.schedule.repo

/**
 * Selects or clears the schedule's category filter. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderE(val source: ScheduleDataSource)
