package explore.series.details

import nl.syrirel.domain.training.model.Workout

/**
 * Supplies workout text by position, a title, subtitle, workout description and the equipment
 * and full-body labels.
 */
interface WorkoutLabels {
    fun getLabel(index: Int): String
    fun getTitle(): String
    fun getSubtitle(): String
    fun describeWorkout(workout: Workout): String
    fun equipmentLabel(): String
    fun fullBodyLabel(): String
}
