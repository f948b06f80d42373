/*
 * Serializable workout summary; the counts may be null, the list and URLs may not.
 */
package workout

import java.io.Serializable

data class CompletedWorkoutStatistics(
    val caloriesBurned: Int?,
    val exerciseCount: Int?,
    val durationInMinutes: Int?,
    val targetedMuscles: List<String>,
    val elroRenFrontUrl: String,
    val elroRenBackUrl: String,
) : Serializable
