package fitness.performance

/**
 * Week's performance of trainings.
 */
data class WeekPerformance(
    val trainings: List<PerformanceTrainingSummary>,
)
