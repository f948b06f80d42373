package app.exercise

/**
 * Kind of exercise, as named by the workout response's exerciseType.
 */
enum class ExerciseType {
    REST,
    FREE_WEIGHT,
    MACHINE,
    CARDIO,
    BODY_WEIGHT
}
