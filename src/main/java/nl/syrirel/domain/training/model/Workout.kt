/*
 * Models one workout as a Training subtype that combines catalog data with per-user state such as
 * favorite, completion and calendar scheduling. Completion is read from status rather than stored
 * as a separate flag.
 */
package nl.syrirel.domain.training.model

import app.activity.ActivityDetails
import app.calendar2.CalendarEventRange
import app.filter2.Filter
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import workout.CompletedWorkoutStatistics
import workout.WorkoutStatus

/**
 * Unless given, favoriteDate takes the current time at construction, even when isFavorite is
 * false. copy() keeps that earlier timestamp.
 */
data class Workout(
    override val id: String,
    val workoutInstanceId: String?,
    override val name: String,
    override val imageUrl: String,
    val activityDetails: ActivityDetails,
    val isLocked: Boolean,
    override val duration: Int,

    override val isFavorite: Boolean = false,
    override val favoriteDate: Instant? = Clock.System.now(),
    override val completedAt: Instant? = null,
    override val completedCount: Int? = null,
    override val lastPerformedAt: Instant? = null,

    val isHomeWorkout: Boolean,
    val status: WorkoutStatus,

    val calendarEvent: CalendarEventRange? = null,
    override val filterOptions: List<Filter> = listOf(),
    val completedWorkoutStatistics: CompletedWorkoutStatistics? = null,
) : Training() {
    /**
     * True only for WorkoutStatus.COMPLETED. It ignores completedAt and completedCount, so those
     * values can disagree with it.
     */
    val isCompleted get() = status == WorkoutStatus.COMPLETED
}
