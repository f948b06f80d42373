package app.training.favorite

import nl.syrirel.domain.training.model.Training

interface FavoriteTrainingStore {

    val state: kotlinx.coroutines.flow.StateFlow<List<Training>>

    /**
     * Takes a function from the current list to its replacement.
     */
    fun update(update: (List<Training>) -> List<Training>)

    fun replace(items: List<Training>)
}
