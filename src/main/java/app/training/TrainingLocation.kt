package app.training

/**
 * Where a workout can be done.
 */
enum class TrainingLocation {
    HOME,
    CLUB,
    OUTDOOR
}
