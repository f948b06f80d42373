/*
 * Carries one PerformanceRepository reference; the class defines nothing else.
 */
package fitness.performance.access

class TimeInClubRepositoryHolder(
    val repository: PerformanceRepository,
)
