/*
 * Keeps trainings in state taken from the FlowHolder. Reads go through its state flow, saves
 * replace the whole list, and updates apply the caller's function to the current list.
 */
package trainingdata

import app.flow.FlowHolder
import app.state.Provider
import app.training.favorite.FavoriteTrainingStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nl.syrirel.domain.training.model.Training

/**
 * Data Source for [Training] data using a [FlowHolder]
 *
 * @param flowHolder a flow holder to operate on
 */
internal class TrainingRepositoryImpl(flowHolder: FlowHolder) :
    FavoriteTrainingStore {

    private val state: Provider<List<Training>> = flowHolder.toFlow()

    override val trainings: StateFlow<List<Training>?>
        get() = state.state

    override fun updateTrainingPlan(update: (list: List<Training>) -> List<Training>) {
        // A null state counts as an empty list before the function runs.
        state.mutableState.update {
            update(it ?: emptyList())
        }
    }

    override fun saveTrainingPlan(values: List<Training>) {
        state.set(values)
    }
}
