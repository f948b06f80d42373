package app.filter2

/**
 * Category a training belongs to, as a filter.
 */
enum class ExerciseCategory {
    STRENGTH,
    SHAPE,
    BODY_MIND,
    CARDIO
}
