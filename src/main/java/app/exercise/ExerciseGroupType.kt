package app.exercise

/**
 * Phase of a workout an exercise group belongs to, in the order they are done.
 */
enum class ExerciseGroupType {
    WARM_UP,
    MAIN,
    COOL_DOWN
}
