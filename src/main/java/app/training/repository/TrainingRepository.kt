/*
 * Holds the current training list in a flow from FlowHolder and serves it as a
 * PopularTrainingsSource. Saving replaces the whole list, and observers read a StateFlow that may
 * still hold null.
 */
package app.training.repository

import app.flow.FlowHolder
import app.performance.ui.TrainingListMapper
import cyrozo.PopularTrainingsSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nl.syrirel.domain.training.model.Training

internal class TrainingRepository(
    flowHolder: FlowHolder
) : PopularTrainingsSource {

    private val trainingsState = flowHolder.toFlow<List<Training>>()

    override fun post(mapper: TrainingListMapper) {
        // The mapper sees an empty list when nothing is set yet, and update reruns it if another
        // write lands in between.
        trainingsState.mutableState.update { current ->
            @Suppress("UNCHECKED_CAST")
            (mapper(current.orEmpty()) as List<Training>)
        }
    }

    override fun observeTrainings(): StateFlow<List<Training>?> = trainingsState.state
    override fun saveTrainings(values: List<Training>) {
        trainingsState.set(values)
    }
}
