/*
 * Serializable request body holding a single weekly goal integer, encoded under the key
 * weekly_goal.
 */
package app.goals.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeeklyGoalRequest(
    @SerialName("weekly_goal")
    val weeklyGoal: Int
)
