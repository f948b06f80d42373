/*
 * Exposes a single PerformanceRepository unchanged, with no logic of its own.
 */
package fitness.performance.access

class StreakRepositoryHolder(
    val repository: PerformanceRepository,
)
