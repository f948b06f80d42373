package app.performance2

/**
 * Same shape as LessonRepository, but a separate type, so the two cannot be mixed up.
 */
class WeeklyTimeMapperHolder(val weeklyTimeSource: WeeklyTimeSource)
