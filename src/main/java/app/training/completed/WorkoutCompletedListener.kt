/*
 * AwardsView that is also told which Workout was completed.
 */
package app.training.completed

import app.awards.AwardsView
import nl.syrirel.domain.training.model.Workout

interface WorkoutCompletedListener : AwardsView {
    fun onWorkoutCompleted(workout: Workout)
}
