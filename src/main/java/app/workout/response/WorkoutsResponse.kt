/*
 * Decodes a JSON object whose workouts key holds an array of WorkoutResponse entries.
 */
package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.training.workout.response.WorkoutsResponse")
data class WorkoutsResponse(
    val workouts: List<WorkoutResponse>,
)
