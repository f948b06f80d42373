/*
 * Keeps one PerformanceRepository accessible through its property; no other members.
 */
package fitness.performance.access

class WeekStreakRepositoryHolder(
    val repository: PerformanceRepository,
)
