/*
 * Builds a WorkoutSession from a finished workout and its statistics and hands it to the
 * repository's logEventUseCase, after a dispatcher check and after choosing start and end times.
 */
package app.training.completed

import app.workout3.WorkoutSession
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import nl.syrirel.domain.generic.model.GoogleFitPermissionsException
import nl.syrirel.domain.training.model.Workout
import workout.CompletedWorkoutStatistics

internal suspend fun WorkoutCompletedViewModel.initializeWorkoutCompletedCoroutine(
    workout: Workout,
    workoutStatistics: CompletedWorkoutStatistics
) {
    // When isBlocked() returns false, the call throws GoogleFitPermissionsException and nothing is
    // logged.
    if (!sessionRepository.referencesUpdateDispatcher.isBlocked()) throw GoogleFitPermissionsException()
    // The end time falls back from completedAt to the calendar end and then to the clock. With no
    // calendar event, an end of 10:30 and a duration of 1800 seconds give a start of 10:00.
    val endTime = workout.completedAt
        ?: workout.calendarEvent?.end
        ?: sessionRepository.baseUrlService.delegate.now()
    // Without a calendar event the start is derived from the end and the workout duration
    val startTime = workout.calendarEvent?.start
        ?: endTime.minus(workout.duration.toDuration(DurationUnit.SECONDS))
    val workoutSession = WorkoutSession(
        id = workout.id,
        name = workout.name,
        description = workout.activityDetails.description.orEmpty(),
        subCategoryType = workout.activityDetails.subCategory.name,
        categoryType = workout.activityDetails.category?.name.orEmpty(),
        startTime = startTime,
        endTime = endTime,
        caloriesBurned = workoutStatistics.caloriesBurned
    )
    sessionRepository.logEventUseCase.handle(workoutSession)
}
