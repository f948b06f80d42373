/*
 * Serializable payload for a finished workout: duration, calories, exercise count, targeted muscle
 * names and a string-to-string image map.
 */
package app.workout.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys differ from property names, so duration is read from and written as durationSeconds.
 */
@Serializable
@SerialName(value = "nl.syrirel.remote.training.workout.response.CompletedWorkoutResponse")
public data class CompletedWorkoutResponse(@SerialName(value = "durationSeconds") val duration: Int, @SerialName(value = "calories_burned") val caloriesBurned: Int,
    @SerialName(value = "exercise_count") val exerciseCount: Int, @SerialName(value = "targeted_muscles") val targetedMuscles: List<String>,
    @SerialName(value = "targeted_muscles_image") val targetedMusclesImage: Map<String, String>)
