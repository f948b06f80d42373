package app.series2

import app.analytics3.LanguageFormatter
import app.flow2.CapitalizeHelper
import app.series.Series
import app.series.SeriesPhase
import app.series.response.SeriesItemResponse
import nl.syrirel.domain.training.model.BraviVel

/**
 * Maps one series response to a Series. Missing description, image and thumbnail URLs become empty
 * strings, and missing phases become an empty list.
 */
internal class SeriesItemMapper(private val mappers: SeriesMappers) {
    fun map(response: SeriesItemResponse): Series {
        return Series(
            id = response.id,
            name = response.name,
            description = response.description ?: "",
            imageUri = response.imageUrl ?: "",
            thumbnailUri = response.thumbnailUrl ?: "",
            tagLabels = response.tagLabels,
            workoutCount = response.workoutCount,
            phases = response.phases?.map { phaseResponse ->
                val trainers = mappers.trainerMapper.mapWorkouts(phaseResponse.workouts)
                // Each phase video becomes a lesson with no record score and no tags.
                // Proficiencies are capitalized and the language is formatted into a code.
                val lessons = phaseResponse.workoutVideos.map { videoResponse ->
                    BraviVel(
                        id = videoResponse.id,
                        duration = videoResponse.duration,
                        isFavorite = videoResponse.isFavorite,
                        favoritedOn = videoResponse.favoriteDate,
                        recordScore = null,
                        completedCount = videoResponse.completedCount,
                        performedLast = videoResponse.lastPerformedAt,
                        name = videoResponse.name,
                        thumbnailUri = videoResponse.thumbnailUrl,
                        videoUri = videoResponse.videoUrlDash,
                        category = videoResponse.category ?: "",
                        subCategory = videoResponse.subCategory ?: "",
                        proficiencies = videoResponse.proficiencies.map { CapitalizeHelper.capitalize(it) },
                        tags = emptyList(),
                        languageCode = LanguageFormatter.format(videoResponse.language)
                    )
                }
                // A phase with no name gets an empty string. Its workouts come from the trainer
                // mapper and its videos from the lessons built above.
                SeriesPhase(
                    name = phaseResponse.name ?: "",
                    workouts = trainers,
                    workoutVideos = lessons
                )
            } ?: emptyList(),
            isFavorite = response.isFavorite,
            recordAchieved = response.isRecommended,
            startedOn = response.startedAt
        )
    }
}
