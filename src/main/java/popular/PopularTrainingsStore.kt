package popular

import nl.syrirel.domain.training.model.Training

/**
 * sortTrainings returns nothing; the sorted result is read back through sortedTrainingsState.
 */
internal interface PopularTrainingsStore {
    fun sortTrainings(trainings: List<Training>)
    fun sortedTrainingsState(): V7.Z_2
}
