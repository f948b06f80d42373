/*
 * Fetches the current user's workouts with a GET to /v1/user/workouts and converts the returned
 * list into domain Workout objects through the service's mapper.
 */
package app.workout

import app.api.buildRequest
import app.workout.response.WorkoutsResponse
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import nl.syrirel.domain.training.model.Workout

class GetUserWorkoutsContinuation(
    private val service: WorkoutServiceImpl
) {
    suspend fun run(): List<Workout> {
        val builder = buildRequest("/v1/user/workouts")
        builder.method = HttpMethod.Get
        val response = service.httpClient
            .request(builder)
            .body<WorkoutsResponse>()

        // Each workout is mapped without a calendar range, so its calendarEvent is null.
        return service.mapper.mapWorkouts(response.workouts)
    }
}
