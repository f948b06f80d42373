/*
 * Rebuilds a lesson domain model from a stored lesson row, its related equipment, machine,
 * prediction and child-age rows, and the venue and activity detail passed to invoke, reversing
 * LessonMapper's conversions. Epoch milliseconds become instants, Long columns become Int, stored
 * enum and type names become enum and sealed values, and milliseconds of the day become LocalTime.
 * Empty related collections come out as null lists rather than empty ones.
 */
package app.lesson.data

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import app.club.model.ActivityDetail
import app.club.model.ActivityEquipment
import app.club.model.ActivityMachine
import app.club.model.ChildAge
import app.club.model.Lesson
import app.club.model.UtilisationPrediction
import app.database.toBoolean
import app.filter2.ActivityLevel
import app.lesson2.Lesson as LessonModel
import app.lesson2.UtilisationPrediction as UtilisationPredictionModel
import app.lesson2.VenueOpeningHours
import app.venue3.Venue
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType

/**
 * The lesson row and its related rows are fixed at construction, while the venue and activity
 * detail arrive with each call.
 */
internal class LessonModelBuilder(
    private val lesson: Lesson,
    private val mapper: LessonMapper,
    private val activityEquipment: Collection<ActivityEquipment>,
    private val activityMachines: Collection<ActivityMachine>,
    private val utilisationPredictions: Collection<UtilisationPrediction>,
    private val childAges: Collection<ChildAge>,
) : (Venue, ActivityDetail) -> LessonModel {

    override fun invoke(
        venue: Venue,
        activityDetails: ActivityDetail
    ): LessonModel {
        val startTime = Instant.fromEpochMilliseconds(lesson.startTime)
        // The end time is derived, not stored: start 1,000,000 ms with a duration of 3,600 s gives
        // 1,000,000 + 3,600,000 = 4,600,000 ms.
        val endTime = Instant.fromEpochMilliseconds(1000 * lesson.durationInSeconds + lesson.startTime)
        val durationInSeconds = lesson.durationInSeconds.toInt()
        with(activityDetails) {
            // Builds the category from its stored name and type, only when both are present.
            val categoryName = category
            val categoryTypeName = categoryType
            val activityCategory = if (categoryName != null && categoryTypeName != null) {
                activityCategoryOf(categoryName, categoryTypeName)
            } else {
                null
            }
            // Any stored type other than "Hiit", including "Other", gives OtherSubCategory with
            // the stored name.
            val subCategory = when (subCategoryType) {
                "Hiit" -> SubCategory.Hiit(subCategory)
                else -> SubCategory.OtherSubCategory(subCategory)
            }
            // valueOf throws IllegalArgumentException if the stored proficiency is not an exact
            // ActivityLevel constant name.
            val activityLevel = ActivityLevel.valueOf(proficiency)
            // Machines and equipment keep only their names, in the order their collections give
            // them.
            val map1 = activityMachines.map { it.name }
            val map2 = activityEquipment.map { it.name }
            val activity = ActivityDetails(
                id = id,
                name = name,
                description = description,
                imageUrl = imageUrl,
                category = activityCategory,
                subCategory = subCategory,
                proficiency = activityLevel,
                machines = map1,
                equipment = map2,
            )
            // A null status stays null; a non-null one must match a LessonStatus constant or
            // valueOf throws, as must the type just below.
            val status = lesson.status?.let { LessonStatus.valueOf(it) }
            val type = LessonType.valueOf(lesson.type)
            val availableSpots = lesson.availableSpots.toInt()
            val totalSpots = lesson.totalSpots.toInt()
            val availabilityPercentage = lesson.availabilityPercentage.toInt()
            val checkInTimeStart = lesson.checkInTimeStart?.let { Instant.fromEpochMilliseconds(it) }
            val checkInTimeEnd = lesson.checkInTimeEnd?.let { Instant.fromEpochMilliseconds(it) }
            // Each prediction's time column holds milliseconds since midnight, and a null
            // utilisation stays null; no predictions gives null, not an empty list.
            val utilisationPredictionModels = when {
                utilisationPredictions.isNotEmpty() -> utilisationPredictions.map {
                    UtilisationPredictionModel(
                        time = LocalTime.fromMillisecondOfDay(it.time.toInt()),
                        utilisation = it.utilisation?.toInt()
                    )
                }
                else -> null
            }
            val openFrom = lesson.openFrom
            val closesAt = lesson.closesAt
            // Opening hours are restored only when both ends are stored; one end alone yields
            // null.
            val venueOpeningHours = when {
                openFrom != null && closesAt != null -> VenueOpeningHours(
                    LocalTime.fromMillisecondOfDay(openFrom.toInt()),
                    LocalTime.fromMillisecondOfDay(closesAt.toInt())
                )
                else -> null
            }
            val isBooked = lesson.isBooked.toBoolean()
            // No child-age rows gives null rather than an empty list.
            val childAgeModels = when {
                childAges.isNotEmpty() -> childAges.map { it.age.toInt() }
                else -> null
            }
            return LessonModel(
                id = lesson.id,
                subtitle = lesson.subtitle,
                venue = venue,
                startTime = startTime,
                endTime = endTime,
                durationInSeconds = durationInSeconds,
                instructor = lesson.instructor,
                activityDetails = activity,
                status = status,
                type = type,
                typeIconUrl = lesson.typeIconUrl,
                typeBiggerIconUrl = lesson.typeBiggerIconUrl,
                typeLabel = lesson.typeLabel,
                availableSpots = availableSpots,
                totalSpots = totalSpots,
                availabilityPercentage = availabilityPercentage,
                availabilityText = lesson.availabilityText,
                roomName = lesson.roomName,
                checkInTimeStart = checkInTimeStart,
                checkInTimeEnd = checkInTimeEnd,
                houseRulesUrl = lesson.houseRulesUrl,
                utilisationPredictions = utilisationPredictionModels,
                venueOpeningHours = venueOpeningHours,
                isBooked = isBooked,
                childAges = childAgeModels,
            )
        }
    }
}

/**
 * The category LessonMapper stored as a name and its type: "Shape", "BodyAndMind", "Cardio" and
 * "Strength" give their own category, any other type gives Other.
 */
private fun activityCategoryOf(name: String, type: String): ActivityCategory = when (type) {
    "Shape" -> ActivityCategory.Shape(name)
    "BodyAndMind" -> ActivityCategory.BodyAndMind(name)
    "Cardio" -> ActivityCategory.Cardio(name)
    "Strength" -> ActivityCategory.Strength(name)
    else -> ActivityCategory.Other(name)
}
