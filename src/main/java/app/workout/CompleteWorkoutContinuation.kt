/*
 * Completes a workout on the server. It reads each exercise's stored statuses from the service's
 * data store and gathers skip or postpone feedback for every exercise in the given workout. It
 * sends that feedback in one PUT request and turns the returned statistics into
 * CompletedWorkoutStatistics. The service supplies both the data store and the HTTP client.
 */
package app.workout

import app.api.buildRequest
import workout.request.CompleteWorkoutRequest
import workout.request.ExerciseFeedbackRequest
import app.workout.response.CompletedWorkoutResponse
import app.exercise.ExerciseStatus
import app.exercise.WorkoutExercises
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import kotlin.time.Duration.Companion.seconds
import workout.CompletedWorkoutStatistics

class CompleteWorkoutContinuation(
    private val service: WorkoutServiceImpl,
    private val workoutId: String,
    private val workout: WorkoutExercises
) {
    suspend fun run(): CompletedWorkoutStatistics {
        // Every group's exercises are flattened into one id list in group order. An id that
        // appears more than once is looked up, and can be reported, once per appearance.
        val exerciseIds = workout.exerciseGroups
            .flatMap { it.exercises }
            .map { it.id }

        val exercisesFeedback = exerciseIds.mapNotNull { exerciseId ->
            val exerciseStatuses = service.dataStore.getExercisesForSession(exerciseId)

            // Only exercises whose stored statuses include SKIPPED or POSTPONED produce a feedback
            // item, and both flags can be true at once. mapNotNull drops every other exercise, so
            // an empty list is sent when nothing was skipped or deferred.
            val feedbackItem = if (exerciseStatuses.contains(ExerciseStatus.SKIPPED) ||
                exerciseStatuses.contains(ExerciseStatus.POSTPONED)
            ) {
                ExerciseFeedbackRequest(
                    id = exerciseId,
                    userSkipped = exerciseStatuses.contains(ExerciseStatus.SKIPPED),
                    userDeferred = exerciseStatuses.contains(ExerciseStatus.POSTPONED)
                )
            } else {
                null
            }

            feedbackItem
        }
        val request = CompleteWorkoutRequest(exerciseFeedbackRequest = exercisesFeedback)

        // The body is set and the method switched to PUT on the same builder before sending. The
        // response is decoded straight into CompletedWorkoutResponse.
        val builder = buildRequest("/v1/workouts/$workoutId/feedback")
        builder.setBody(request)
        builder.method = HttpMethod.Put
        val statistics = service.httpClient
            .request(builder)
            .body<CompletedWorkoutResponse>()

        // duration is read as seconds and truncated to whole minutes, so 150 becomes 2. A missing
        // front or back image entry becomes an empty string.
        return CompletedWorkoutStatistics(
            caloriesBurned = statistics.caloriesBurned,
            exerciseCount = statistics.exerciseCount,
            durationInMinutes = statistics.duration.seconds.inWholeMinutes.toInt(),
            targetedMuscles = statistics.targetedMuscles,
            elroRenFrontUrl = statistics.targetedMusclesImage["front"] ?: "",
            elroRenBackUrl = statistics.targetedMusclesImage["back"] ?: ""
        )
    }
}
