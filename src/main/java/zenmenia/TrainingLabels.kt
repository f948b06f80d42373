package zenmenia

import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

/**
 * Provides labels for training UI elements.
 */
interface TrainingLabels {
    /**
     * The duration text of a training.
     */
    fun formatDuration(duration: Int): String
    fun getEmptyMessage(): String
    fun getRetryLabel(): String
    fun getCloseLabel(): String
    fun getWorkoutTitle(workout: Workout): String
    fun getBraviVelTitle(lesson: BraviVel): String
    fun getDefaultTitle(): String

    /** The equipment text of a workout that needs neither machines nor equipment. */
    fun getNoEquipmentLabel(): String
}
