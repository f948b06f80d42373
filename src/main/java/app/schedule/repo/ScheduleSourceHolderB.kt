package app.schedule.repo

/**
 * Observes the days of the schedule's day strip. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderB(val source: ScheduleDataSource)
