/*
 * Pairs a PopularTrainingsHolder with a private TrainingsSorter and declares no methods.
 */
package popular

internal class PopularTrainingsSource(
    val sourceHolder: PopularTrainingsHolder,
    private val trainingsSorter: TrainingsSorter
)
