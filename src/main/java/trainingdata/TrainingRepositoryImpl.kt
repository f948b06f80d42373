package trainingdata

import app.flow.FlowHolder
import app.flow4.StateHolder
import app.training.favorite.TrainingDataSource
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nl.syrirel.domain.training.model.Training

/**
 * Data Source for [Training] data using a [FlowHolder]
 *
 * @param flowHolder a flow holder to operate on
 */
internal class TrainingRepositoryImpl(flowHolder: FlowHolder<List<Training>>) :
    TrainingDataSource {

    /**
     * Reads and writes share this one holder.
     */
    private val state: StateHolder<List<Training>> = flowHolder.toFlow()

    override val trainings: StateFlow<List<Training>>
        get() = state.flow

    override fun updateTrainingPlan(update: (list: List<Training>) -> List<Training>) {
        // update may rerun the lambda on concurrent changes, so keep it free of side effects.
        state.mutableFlow.update {
            // A null current value becomes an empty list, so the lambda never receives null.
            update(it ?: emptyList())
        }
    }

    override fun saveTrainingPlan(values: List<Training>) {
        state.save(values)
    }
}
