package app.api

import app.video.tracking.VideoViewData
import java.io.Serializable
import nl.syrirel.domain.training.model.Workout

interface WorkoutApi {
    suspend fun currentUser(): Serializable
    /**
     * Fetches the workout for the given video view data. This is a suspend call.
     */
    suspend fun fetchWorkout(request: VideoViewData): Workout
}
