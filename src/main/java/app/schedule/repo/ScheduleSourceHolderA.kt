package app.schedule.repo

/**
 * Observes the "available only" choice of the schedule. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderA(val source: ScheduleDataSource)
