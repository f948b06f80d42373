package fitness.performance

/**
 * Overall streak performance.
 *
 * @param title title of streak.
 * @param body description of streak.
 * @param weeklyStreakCount weekly streak count.
 * @param longestStreakCount longest streak count.
 */
data class OverallStreak(
    val title: String,
    val body: String,
    val weeklyStreakCount: Int,
    val longestStreakCount: Int,
)
