package trainingevents

import traininglist.TrainingUIModel

/** Receives the trainings list's events. */
fun interface TrainingEventHandler {
    fun onTrainingSelected(training: TrainingUIModel.Single)
}
