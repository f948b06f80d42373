/*
 * Turns domain activity and lesson models into the flat records stored in the database, the
 * reverse of what LessonModelBuilder does when reading. Sealed categories and subcategories are
 * split into a name and a type string, instants become epoch milliseconds, Int counts become Long,
 * opening hours become milliseconds of the day and the booked flag goes through toFlag. Each
 * function reads its model's properties inside with and builds the record in one call, and the
 * object keeps no state.
 */
package app.lesson.data

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import app.club.model.ActivityDetail
import app.club.model.Lesson
import app.database.toFlag
import app.lesson2.Lesson as LessonModel

internal object LessonMapper {

    fun toLessonRecord(model: ActivityDetails): ActivityDetail = with(model) {
        val categoryName = category?.name
        // These type strings are the ones activityCategoryOf in LessonModelBuilder matches on, so
        // changing one here would make stored rows read back as the Other category.
        val categoryType = when (category) {
            is ActivityCategory.BodyAndMind -> "BodyAndMind"
            is ActivityCategory.Cardio -> "Cardio"
            is ActivityCategory.Shape -> "Shape"
            is ActivityCategory.Strength -> "Strength"
            is ActivityCategory.Other -> "Other"
            // A missing category stores null in both columns, and the builder then restores no
            // category.
            null -> null
        }
        val subCategoryName = subCategory.name
        // Only Hiit is stored as "Hiit" and every other subcategory as "Other"; on reading, any
        // type other than "Hiit" gives OtherSubCategory.
        val subCategoryType = when (subCategory) {
            is SubCategory.Hiit -> "Hiit"
            is SubCategory.OtherSubCategory -> "Other"
        }
        // The builder reads this back with ActivityLevel.valueOf, so the stored text must stay an
        // exact enum constant name.
        val proficiency = proficiency.name
        ActivityDetail(
            id = id,
            name = name,
            description = description,
            imageUrl = imageUrl,
            category = categoryName,
            categoryType = categoryType,
            subCategory = subCategoryName,
            subCategoryType = subCategoryType,
            proficiency = proficiency,
        )
    }

    fun toLessonEntity(model: LessonModel): Lesson = with(model) {
        val venueId = venue.id
        // Stored in epoch milliseconds; the end time is not stored but rebuilt on reading from
        // this value and the duration.
        val startTime = startTime.toEpochMilliseconds()
        val durationInSeconds = durationInSeconds.toLong()
        val activityDetailsId = activityDetails.id
        val status = status?.name
        val type = type.name
        val availableSpots = availableSpots.toLong()
        val totalSpots = totalSpots.toLong()
        val availabilityPercentage = availabilityPercentage.toLong()
        val checkInTimeStart = checkInTimeStart?.toEpochMilliseconds()
        val checkInTimeEnd = checkInTimeEnd?.toEpochMilliseconds()
        // Times of day are stored as milliseconds since midnight, e.g. 07:30 as 27,000,000; a
        // missing end leaves its column null, and the builder then restores no opening hours at
        // all.
        val openFrom = venueOpeningHours?.from?.toMillisecondOfDay()?.toLong()
        val closesAt = venueOpeningHours?.till?.toMillisecondOfDay()?.toLong()
        val isBooked = isBooked.toFlag()
        Lesson(
            id = id,
            subtitle = subtitle,
            venueId = venueId,
            startTime = startTime,
            durationInSeconds = durationInSeconds,
            instructor = instructor,
            activityDetailsId = activityDetailsId,
            status = status,
            type = type,
            typeIconUrl = typeIconUrl,
            typeBiggerIconUrl = typeBiggerIconUrl,
            typeLabel = typeLabel,
            availableSpots = availableSpots,
            totalSpots = totalSpots,
            availabilityPercentage = availabilityPercentage,
            availabilityText = availabilityText,
            roomName = roomName,
            checkInTimeStart = checkInTimeStart,
            checkInTimeEnd = checkInTimeEnd,
            houseRulesUrl = houseRulesUrl,
            openFrom = openFrom,
            closesAt = closesAt,
            isBooked = isBooked
        )
    }
}
