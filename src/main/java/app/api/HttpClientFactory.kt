package app.api

import app.exercise.WorkoutExercises
import responses.PendingResponse
import tasks.PendingTask
import workout.WorkoutFeedback

/**
 * The request-building steps return pending tasks. Only the two parsing methods return pending
 * responses.
 */
interface HttpClientFactory {
    fun buildHeaders(path: String, userId: String): PendingTask
    fun buildUrl(baseUrl: String, path: String): PendingTask
    fun createClient(): PendingTask
    fun createRequest(path: String, field: WorkoutExercises): PendingTask
    fun decodeResponse(raw: String, feedback: WorkoutFeedback): PendingResponse
    fun parseBody(raw: String): PendingResponse
}
