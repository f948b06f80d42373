package app.exercise

/**
 * Progress of one exercise within a workout session, as stored per exercise id.
 */
enum class ExerciseStatus {
    NOT_STARTED,
    COMPLETED,
    SKIPPED,
    POSTPONED
}
