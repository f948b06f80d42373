package nl.syrirel.domain.training.workout.error

/**
 * The backend found no exercise to swap the current one for.
 */
class NoSwappableExerciseFoundError : Exception("No swappable exercise found")
