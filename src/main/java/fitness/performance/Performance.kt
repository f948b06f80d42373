/*
 * Bundles trainings, optional challenge and streak data, and the selected weekly club time.
 */
package fitness.performance

data class Performance(
    val trainings: List<PerformanceTrainingSummary>,
    val currentChallenge: Challenge?,
    val performanceOverallStreak: OverallStreak?,
    val weekStreak: WeekStreak?,
    val selectedWeeklyTimeInClub: WeeklyTimeInClub,
) {
    /**
     * Lazy without locking; true only when an overall streak is present.
     */
    val isStreakAvailable: Boolean by lazy(LazyThreadSafetyMode.NONE) { performanceOverallStreak != null }
}
