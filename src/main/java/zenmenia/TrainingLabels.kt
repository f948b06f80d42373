package zenmenia

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Provides labels for training UI elements.
 */
interface TrainingLabels {
    /**
     * The count is passed so the returned wording can depend on the number.
     */
    fun getCountText(count: Int): String
    fun getEmptyMessage(): String
    fun getRetryLabel(): String
    fun getCloseLabel(): String
    fun getWorkoutTitle(workout: Workout): String
    fun getBraviVelTitle(lesson: BraviVel): String
    fun getDefaultTitle(): String
}
