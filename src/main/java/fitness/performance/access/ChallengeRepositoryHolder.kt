/*
 * Holds one PerformanceRepository as a public property and adds no behavior.
 */
package fitness.performance.access

class ChallengeRepositoryHolder(
    val repository: PerformanceRepository,
)
