/*
 * Declares storage for popular trainings: an observable nullable list state, a save operation, and
 * posting of a TrainingListMapper.
 */
package cyrozo

import kotlinx.coroutines.flow.StateFlow
import app.performance.ui.TrainingListMapper
import nl.syrirel.domain.training.model.Training

interface PopularTrainingsSource {
	fun observeTrainings(): StateFlow<List<Training>?>
	fun post(mapper: TrainingListMapper)
	fun saveTrainings(trainings: List<Training>)
}
