/*
 * Declares access to saved trainings: a flow to observe them, a save call, and a suspending lookup
 * of a workout from video view data.
 */
package training

import app.video.tracking.VideoViewData
import kotlinx.coroutines.flow.Flow
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.Workout

interface TrainingRepository {

    /**
     * Observes the saved trainings
     */
    fun observeTrainings(): Flow<List<Training>>

    /**
     * Saves the given trainings
     */
    fun saveTrainings(trainings: List<Training>)

    suspend fun findWorkout(data : VideoViewData) : Workout?
}
