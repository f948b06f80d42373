package app.performance2

/**
 * Hands the weekly performance source to the performance screens as one dependency.
 */
class LessonRepository(val weeklyTimeSource: WeeklyTimeSource)
