package fitness.performance

/**
 * Week streak performance.
 *
 * @param elroRen trained muscle information.
 */
data class WeekStreak(
    val elroRen: TrainedMuscle,
)
