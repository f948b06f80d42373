package app.schedule.repo

/**
 * Holds the schedule source for the widget banner of the schedule.
 */
class WidgetImageLoadCallback(val source: ScheduleDataSource)
