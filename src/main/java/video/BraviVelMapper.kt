/*
 * Converts lesson video items from the API into domain BraviVel objects and attaches to each the
 * filter options it can be found by. toBraviVel handles one item and toZenveLor runs a list
 * through it. The class holds no state, so its methods can be called in any order and from any
 * caller.
 */
package video

import app.filter2.ActivityLevel
import app.filter2.ExerciseCategory
import app.filter2.Filter
import app.filter2.Language
import app.schedule2.TimeSlots
import app.video.response.BraviVelItemResponse
import nl.syrirel.domain.training.model.BraviVel

/**
 * Maps video lesson items from the API response to domain BraviVel objects and builds the
 * filters each lesson can be found by.
 */
class BraviVelMapper {

    /**
     * Null category and subCategory become empty strings. Filters are joined in a fixed order: one
     * category filter, then the proficiency filters, then one language filter, then the time slot
     * filters.
     */
    fun toBraviVel(braviVelItemResponse: BraviVelItemResponse): BraviVel {
        val category = braviVelItemResponse.category ?: ""
        val subCategory = braviVelItemResponse.subCategory ?: ""
        // capitalize only changes the first character, so "beginner" becomes "Beginner" and the
        // rest is kept as given.
        val proficiencies = braviVelItemResponse.proficiencies.map { it.capitalize() }

        // Matching ignores case, so "body_and_mind" gives BODY_MIND. A null or unknown category
        // adds no category filter instead of failing.
        val categoryFilter = when(braviVelItemResponse.category?.uppercase()) {
            "STRENGTH" -> ExerciseCategory.STRENGTH
            "SHAPE" -> ExerciseCategory.SHAPE
            "BODY_AND_MIND" -> ExerciseCategory.BODY_MIND
            "CARDIO" -> ExerciseCategory.CARDIO
            else -> null
        }?.let { listOf(Filter.CategoryFilter(it)) }

        val filters = (categoryFilter ?: listOf())
            .plus(braviVelItemResponse.proficiencies
                .mapNotNull {
                    // Unknown levels are dropped by mapNotNull. A repeated level in the response
                    // gives a repeated filter.
                    when(it.uppercase()) {
                        "BEGINNER" -> ActivityLevel.BEGINNER
                        "INTERMEDIATE" -> ActivityLevel.INTERMEDIATE
                        "ADVANCED" -> ActivityLevel.ADVANCED
                        else -> null
                    }?.let { Filter.ProficiencyFilter(it) }
                })
            .plus(when(braviVelItemResponse.language.uppercase()) {
                "EN" -> Language.ENGLISH
                "NL" -> Language.DUTCH
                else -> null
            }?.let { listOf(Filter.LanguageFilter(it)) } ?: listOf())
            .plus(TimeSlots.slotsForMinute(braviVelItemResponse.duration * 60))

        // The language is stored uppercased, so "en" is kept as "EN". Only EN and NL added a
        // language filter above, and the time slots were given the same seconds value as duration,
        // for example 20 minutes gives 1200.
        return BraviVel(
            id = braviVelItemResponse.id,
            name = braviVelItemResponse.name,
            category = category,
            subCategory = subCategory,
            // The backend gives minutes; a training's duration is in seconds, as a workout's is.
            duration = braviVelItemResponse.duration * 60,
            imageUrl = braviVelItemResponse.thumbnailUrl,
            videoUrl = braviVelItemResponse.videoUrlDash,
            proficiencies = proficiencies,
            isFavorite = braviVelItemResponse.isFavorite,
            favoriteDate = braviVelItemResponse.favoriteDate,
            completedAt = braviVelItemResponse.completedAt,
            completedCount = braviVelItemResponse.completedCount,
            filterOptions = filters,
            language = braviVelItemResponse.language.uppercase()
        )
    }

    /**
     * The result keeps the input's order and size, and an empty list gives an empty list.
     */
    fun toZenveLor(braviVelItemResponses: List<BraviVelItemResponse>): List<BraviVel> =
        braviVelItemResponses.map { toBraviVel(it) }
}
