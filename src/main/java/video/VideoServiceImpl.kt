/*
 * Implements WorkoutApi over a ktor HttpClient. One call fetches every workout video and hands the
 * list to BraviVelMapper. The other posts a user's viewing record for one video and builds a
 * Workout from the video data the server returns with it. The path of each request is relative, so
 * it resolves against the client's own configuration.
 */
package video

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import app.api.WorkoutApi
import app.filter2.ActivityLevel
import app.video.tracking.VideoViewData
import app.training.video.AddViewRequest
import app.video.response.BraviVelResponse
import app.video.response.VideoViewStatisticsResponse
import workout.CompletedWorkoutStatistics
import workout.WorkoutStatus
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

class VideoServiceImpl(
    private val httpClient: HttpClient,
    private val braviVelMapper: BraviVelMapper,
    private val workoutMapper: AuthInterceptor,
    private val viewStatisticsMapper: VideoConstants,
) : WorkoutApi {
    /**
     * The body is read as a BraviVelResponse, and only its lessonVideos list is mapped. Request or
     * parse errors raised by ktor are not caught here, so they reach the caller.
     */
    override suspend fun getAllZenveLor(): List<BraviVel> {
        val response = httpClient.get("/v1/workout_videos").body<BraviVelResponse>()
        return braviVelMapper.toZenveLor(response.lessonVideos)
    }

    /**
     * The video id goes into the request path, and the four view fields are sent as an
     * AddViewRequest body.
     */
    override suspend fun sendVideoPlayData(viewData: VideoViewData): Workout {
        val response = httpClient.post("/v1/workout_videos/${viewData.videoId}/add_view") {
            setBody(
                AddViewRequest(
                    totalViewTime = viewData.totalViewTime,
                    viewExitPoint = viewData.viewExitPoint,
                    workoutWasCompleted = viewData.workoutWasCompleted,
                    workoutSeriesId = viewData.workoutSeriesId,
                ),
            )
        }.body<VideoViewStatisticsResponse>()
        // The duration is converted from minutes to seconds, the same as in BraviVelMapper.
        val responseData = response.workoutVideo
        // The result is always an unlocked home workout with no instance id. A null proficiency
        // defaults to BEGINNER. Any other value must match an ActivityLevel name after
        // uppercasing, or valueOf throws. The statistics duration comes from the client's
        // totalViewTime divided by 60, not from the response.
        return Workout(
            id = responseData.id,
            workoutInstanceId = null,
            name = responseData.name,
            imageUrl = responseData.thumbnailUrl,
            duration = responseData.duration * 60,
            isLocked = false,
            activityDetails = ActivityDetails(
                id = responseData.id,
                name = responseData.name,
                description = responseData.description ?: "",
                imageUrl = "",
                category = responseData.category?.let {
                    // The match ignores case, but the original string is kept inside the category.
                    // A null category becomes Other with an empty string.
                    when (it.uppercase()) {
                        "STRENGTH" -> ActivityCategory.Strength(it)
                        "SHAPE" -> ActivityCategory.Shape(it)
                        "BODY_AND_MIND" -> ActivityCategory.BodyAndMind(it)
                        "CARDIO" -> ActivityCategory.Cardio(it)

                        else -> ActivityCategory.Other(it)
                    }
                } ?: ActivityCategory.Other(""),
                subCategory = when {
                    // Only HIIT, in any case, is recognised. Every other value, including null as
                    // an empty string, becomes OtherSubCategory.
                    responseData.subCategory?.uppercase() == "HIIT" -> SubCategory.Hiit(responseData.subCategory)
                    else -> SubCategory.OtherSubCategory(responseData.subCategory ?: "")
                },
                proficiency = ActivityLevel.valueOf(responseData.proficiency?.uppercase() ?: ActivityLevel.BEGINNER.name),
                machines = responseData.machines,
                equipment = responseData.equipments,
            ),
            isFavorite = responseData.isFavorite,
            favoriteDate = responseData.favoriteDate,
            completedAt = responseData.completedAt,
            completedCount = responseData.completedCount,
            isHomeWorkout = true,
            completedWorkoutStatistics = CompletedWorkoutStatistics(
                null,
                null,
                durationInMinutes = viewData.totalViewTime / 60,
                targetedMuscles = responseData.targetMuscles ?: listOf(),
                elroRenFrontUrl = responseData.targetMuscleImages?.frontImage ?: "",
                elroRenBackUrl = responseData.targetMuscleImages?.backImage ?: "",
            ),
            status = when {
                // The status follows only the client's own completion flag, not the server's
                // completedAt or completedCount.
                viewData.workoutWasCompleted -> WorkoutStatus.COMPLETED
                else -> WorkoutStatus.IN_PROGRESS
            },
        )
    }
}
