package app.schedule.repo

/**
 * Turns "available only" of the schedule on or off. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderF(val source: ScheduleDataSource)
