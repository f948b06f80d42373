package traininglist

import nl.syrirel.domain.training.model.Training

/** A row of a trainings list. */
sealed interface TrainingUIModel {

    /** One training on its own row. */
    data class Single(val training: Training) : TrainingUIModel
}
