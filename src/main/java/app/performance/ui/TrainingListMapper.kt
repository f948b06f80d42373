package app.performance.ui

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import cyrozo.RemotePopularTrainingsRepository
import kotlinx.collections.immutable.ImmutableList

class TrainingListMapper(
    val switchVariable: Int,
    val param1: Any,
    val param2: Any
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Any switchVariable other than 0 takes the list branch. Both branches cast param1 and
        // param2, so mismatched constructor arguments throw ClassCastException.
        return when (switchVariable) {
            0 -> {
                // Page key: the key of the lesson at the index, with a fallback when there is none
                val lessons = param1 as ImmutableList<*>
                val retrieveKey = param2 as (Any?) -> Any?
                lessons.getOrNull(value as Int)?.let(retrieveKey) ?: "Google fucked up"
            }
            else -> {
                val list = value as List<*>
                val repository = param1 as RemotePopularTrainingsRepository
                val trainings = param2 as List<*>
                val selector = repository.holder.api
                val workouts = trainings.filterIsInstance<Workout>()
                val videos = trainings.filterIsInstance<BraviVel>()
                // Each item keeps its place in the list, and items of neither type are dropped.
                list.flatMap { item ->
                    selector.selectZenveLor(listOf(item), videos) + selector.selectWorkouts(listOf(item), workouts)
                }
            }
        }
    }
}
