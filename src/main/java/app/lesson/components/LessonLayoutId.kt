package app.lesson.components

/**
 * Layout ids of the lesson row's children; [LessonMeasurePolicy] finds each child by its id.
 */
enum class LessonLayoutId {
    Ripple,
    Icon,
    StartTime,
    EndTime,
    Status,
    Title,
    Location,
    Subtitle,
}
