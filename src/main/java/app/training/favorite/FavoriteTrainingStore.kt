/*
 * Exposes favorite trainings as a state flow, which can be changed by a function or replaced with
 * a whole list.
 */
package app.training.favorite

import nl.syrirel.domain.training.model.Training

interface FavoriteTrainingStore {

    val trainings: kotlinx.coroutines.flow.StateFlow<List<Training>?>

    fun updateTrainingPlan(update: (List<Training>) -> List<Training>)

    fun saveTrainingPlan(values: List<Training>)
}
