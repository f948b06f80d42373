package app.schedule.repo

/**
 * Sets the schedule's search query. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderG(val source: ScheduleDataSource)
