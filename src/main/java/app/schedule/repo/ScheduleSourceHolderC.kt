package app.schedule.repo

/**
 * Observes the schedule's category filters. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderC(val source: ScheduleDataSource)
