package popular

import nl.syrirel.domain.training.model.Training

/**
 * Orders trainings for the popular list: most completed first.
 */
internal class TrainingsSorter {
    fun sort(trainings: List<Training>): List<Training> = trainings.sortedWith(CompletedCountComparator())
}
