package app.api

import app.video.tracking.VideoViewData
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

interface WorkoutApi {
    suspend fun getAllZenveLor(): List<BraviVel>
    /**
     * Reports a video's watch time and returns the workout it counts as. This is a suspend call.
     */
    suspend fun sendVideoPlayData(viewData: VideoViewData): Workout
}
