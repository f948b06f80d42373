/*
 * Converts a series response into the domain Series, with empty strings for missing text fields
 * and an empty list when phases are missing. For each phase, workouts go through the shared
 * trainer mapper, while the phase videos are built into BraviVel entries right here.
 */
package app.series2

import app.series.Series
import app.series.SeriesPhase
import app.series.response.SeriesItemResponse
import nl.syrirel.domain.training.model.BraviVel

/**
 * SeriesServiceImpl uses this for both the series list and the single-series fetch, so a change
 * here affects both.
 */
internal class SeriesItemMapper(private val mappers: SeriesMappers) {
    /**
     * Tags, counts, flags and startedAt are copied unchanged; only description, image, thumbnail
     * and phases get fallbacks.
     */
    fun map(response: SeriesItemResponse): Series {
        // A video duration of 45 becomes 2700, and completedAt is always set to null, whatever the
        // response holds.
        return Series(
            id = response.id,
            title = response.name,
            description = response.description ?: "",
            imageUrl = response.imageUrl ?: "",
            thumbnailUrl = response.thumbnailUrl ?: "",
            tags = response.tagLabels,
            workoutCount = response.workoutCount,
            phases = response.phases?.map { phaseResponse ->
                val trainers = mappers.trainerMapper.mapWorkouts(phaseResponse.workouts)
                // Each phase video becomes a lesson; proficiencies are capitalized and the
                // language is upper-cased into a code, as for the video list.
                val lessons = phaseResponse.workoutVideos.map { videoResponse ->
                    BraviVel(
                        id = videoResponse.id,
                        // Minutes from the backend, seconds in the training, as in the video list.
                        duration = videoResponse.duration * 60,
                        isFavorite = videoResponse.isFavorite,
                        favoriteDate = videoResponse.favoriteDate,
                        completedAt = null,
                        completedCount = videoResponse.completedCount,
                        lastPerformedAt = videoResponse.lastPerformedAt,
                        name = videoResponse.name,
                        imageUrl = videoResponse.thumbnailUrl,
                        videoUrl = videoResponse.videoUrlDash,
                        category = videoResponse.category ?: "",
                        subCategory = videoResponse.subCategory ?: "",
                        proficiencies = videoResponse.proficiencies.map { it.capitalize() },
                        language = videoResponse.language.uppercase()
                    )
                }
                // A missing phase name becomes an empty string, and workouts and lessons stay in
                // the order the response gave them.
                SeriesPhase(
                    name = phaseResponse.name ?: "",
                    workouts = trainers,
                    workoutVideos = lessons
                )
            } ?: emptyList(),
            isFavorite = response.isFavorite,
            isRecommended = response.isRecommended,
            startedAt = response.startedAt
        )
    }
}
