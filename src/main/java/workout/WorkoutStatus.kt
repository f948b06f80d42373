package workout

/**
 * A workout's state for the member, as the backend reports it.
 */
enum class WorkoutStatus {
    RECOMMENDED,
    IN_PROGRESS,
    COMPLETED
}
