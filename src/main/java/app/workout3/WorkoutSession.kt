/*
 * Holds one workout session's identity, category types and time span; activity and calories
 * default to null.
 */
package app.workout3

import kotlinx.datetime.Instant as Instant2

data class WorkoutSession(
    val id: String,
    val name: String,
    val description: String?,
    val subCategoryType: String,
    val categoryType: String,
    val startTime: Instant2,
    val endTime: Instant2,
    val activity: String? = null,
    val caloriesBurned: Int? = null,
)
