package app.schedule.repo

/**
 * Selects the day whose classes the schedule shows. Holds the schedule source for the schedule screen.
 */
class ScheduleSourceHolderD(val source: ScheduleDataSource)
