package app.training.selection

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Drops non-BraviVel items and marks each lesson selected when its id appears in selection.
 */
internal fun List<*>.selectZenveLor(selection: ArrayList<BraviVel>): ArrayList<BraviVel> {
    return this
        .filterIsInstance<BraviVel>()
        .let { ArrayList(it) }
        .map { item -> item.copy(isSelected = selection.any { it.id == item.id }) }
        .let { ArrayList(it) }
        .ifEmpty { ArrayList(this.filterIsInstance<BraviVel>()) }
}

/**
 * Same as selectZenveLor, for Workout items.
 */
internal fun List<*>.selectWorkouts(selection: ArrayList<Workout>): ArrayList<Workout> {
    return this
        .filterIsInstance<Workout>()
        .let { ArrayList(it) }
        .map { item -> item.copy(isSelected = selection.any { it.id == item.id }) }
        .let { ArrayList(it) }
        .ifEmpty { ArrayList(this.filterIsInstance<Workout>()) }
}
