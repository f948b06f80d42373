/*
 * Wraps a PerformanceRepository as a read-only property, adding no methods.
 */
package fitness.performance.access

class TrainingRepositoryHolder(
    val repository: PerformanceRepository,
)
