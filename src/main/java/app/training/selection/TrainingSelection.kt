package app.training.selection

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Puts the favourite state of a selection onto trainings: a training is a favourite when its id
 * appears in the selection.
 */
class TrainingSelection {

    /**
     * Drops non-BraviVel items and marks each video a favourite when its id appears in selection.
     */
    fun selectZenveLor(items: List<*>, selection: List<BraviVel>): List<BraviVel> {
        return items
            .filterIsInstance<BraviVel>()
            .map { item -> item.copy(isFavorite = selection.any { it.id == item.id }) }
    }

    /**
     * Same as selectZenveLor, for Workout items.
     */
    fun selectWorkouts(items: List<*>, selection: List<Workout>): List<Workout> {
        return items
            .filterIsInstance<Workout>()
            .map { item -> item.copy(isFavorite = selection.any { it.id == item.id }) }
    }
}
