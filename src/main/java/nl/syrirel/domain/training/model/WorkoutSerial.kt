/*
 * Gives a Workout a java.io.Serializable form and turns it back into a Workout. The secondary
 * constructor copies every field from a Workout and stores its three optional kotlinx Instant
 * timestamps as epoch milliseconds. convertToWorkout does the reverse and turns those Longs back
 * into Instants. All other fields pass through as they are, in both directions.
 */
package nl.syrirel.domain.training.model

import app.activity.ActivityDetails
import app.calendar2.CalendarEventRange
import app.filter2.Filter
import kotlinx.datetime.Instant as Instant2
import workout.CompletedWorkoutStatistics
import workout.WorkoutStatus
import java.io.Serializable

/**
 * favoriteDate, completedAt and lastPerformedAt hold epoch milliseconds rather than Instants, and
 * null means the Workout had no such timestamp.
 */
data class WorkoutSerial(
    val id: String,
    val workoutInstanceId: String?,
    val name: String,
    val imageUrl: String,
    val activityDetails: ActivityDetails,
    val isLocked: Boolean,
    val duration: Int,
    val isFavorite: Boolean,
    val favoriteDate: Long?,
    val completedAt: Long?,
    val completedCount: Int?,
    val lastPerformedAt: Long?,
    val isHomeWorkout: Boolean,
    val status: WorkoutStatus,
    val calendarEvent: CalendarEventRange?,
    val filterOptions: List<Filter>,
    val completedWorkoutStatistics: CompletedWorkoutStatistics?,
): Serializable {
    /**
     * Each null Instant stays null through the safe call. A set one becomes whole milliseconds, so
     * an Instant 1.5 seconds after the epoch is stored as 1500. Sub-millisecond precision does not
     * survive a round trip.
     */
    constructor(workout: Workout) : this(
        id = workout.id,
        workoutInstanceId = workout.workoutInstanceId,
        name = workout.name,
        imageUrl = workout.imageUrl,
        activityDetails = workout.activityDetails,
        isLocked = workout.isLocked,
        duration = workout.duration,
        isFavorite = workout.isFavorite,
        favoriteDate = workout.favoriteDate?.toEpochMilliseconds(),
        completedAt = workout.completedAt?.toEpochMilliseconds(),
        completedCount = workout.completedCount,
        lastPerformedAt = workout.lastPerformedAt?.toEpochMilliseconds(),
        isHomeWorkout = workout.isHomeWorkout,
        status = workout.status,
        calendarEvent = workout.calendarEvent,
        filterOptions = workout.filterOptions,
        completedWorkoutStatistics = workout.completedWorkoutStatistics,
    )

    /**
     * Each stored Long goes back through Instant2.fromEpochMilliseconds, so 1500 becomes 1.5
     * seconds after the epoch, and null still maps to null.
     */
    fun convertToWorkout(): Workout {
        return Workout(
            id = id,
            workoutInstanceId = workoutInstanceId,
            name = name,
            imageUrl = imageUrl,
            activityDetails = activityDetails,
            isLocked = isLocked,
            duration = duration,
            isFavorite = isFavorite,
            favoriteDate = favoriteDate?.let { Instant2.fromEpochMilliseconds(it) },
            completedAt = completedAt?.let { Instant2.fromEpochMilliseconds(it) },
            completedCount = completedCount,
            lastPerformedAt = lastPerformedAt?.let { Instant2.fromEpochMilliseconds(it) },
            isHomeWorkout = isHomeWorkout,
            status = status,
            calendarEvent = calendarEvent,
            filterOptions = filterOptions,
            completedWorkoutStatistics = completedWorkoutStatistics,
        )
    }
}
