/*
 * Turns one LessonResponse and an already resolved Venue into a Lesson in a single pure function
 * with no shared state. Most fields are copied across unchanged. A few are derived first: the end
 * time from start plus duration, a missing instructor as an empty string, and the status string as
 * an enum. The optional hourly predictions and opening hours are mapped only when the response
 * carries them, and stay null otherwise.
 */
package app.lesson.mapping

import app.lesson2.Lesson
import app.lesson2.UtilisationPrediction
import app.lesson2.VenueOpeningHours
import app.venue3.Venue
import kotlinx.datetime.LocalTime
import lesson.response.LessonResponse
import lesson.type.lessonTypeOf
import nl.syrirel.domain.lesson.model.LessonStatus
import kotlin.time.Duration.Companion.seconds

object LessonMapper {
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun toLesson(response: LessonResponse, venue: Venue): Lesson {
        val startTime = response.startTime
        // End time is the start plus durationSeconds as a Duration; for example, 5400 seconds
        // gives an end 1 h 30 min after the start.
        val endTime = startTime + response.durationSeconds.seconds

        // A missing instructor becomes an empty string, so Lesson always receives a non-null
        // value.
        val instructor = response.instructor ?: ""

        val activity = response.activity.toDomain()

        // Only these three exact uppercase strings match; any other value, including a different
        // case, gives a null status rather than an exception.
        val status = when (response.status) {
            "AVAILABLE" -> LessonStatus.Available
            "FULL" -> LessonStatus.Full
            "CANCELED" -> LessonStatus.Cancelled
            else -> null
        }

        val type = lessonTypeOf(response.classType)

        // Predictions are given per whole hour of the day.
        val utilisationPredictions = response.venueProjectedUtilisation?.map {
            // Each hour becomes a time on that whole hour; for example, hour 14 gives 14:00:00.
            // kotlinx LocalTime throws if the hour is outside 0..23. A null list stays null rather
            // than becoming empty.
            UtilisationPrediction(LocalTime(it.hour, 0, 0, 0), it.value)
        }

        // Opening hours are built only when present in the response; otherwise the Lesson gets
        // null.
        val openingHours = response.venueOpeningHours?.let { VenueOpeningHours(it.openFrom, it.openTo) }

        // The raw durationSeconds is passed on alongside the derived end time.
        return Lesson(
            id = response.id,
            subtitle = response.subtitle,
            venue = venue,
            startTime = startTime,
            endTime = endTime,
            durationInSeconds = response.durationSeconds,
            instructor = instructor,
            activityDetails = activity,
            status = status,
            type = type,
            typeIconUrl = response.classTypeIcon,
            typeBiggerIconUrl = response.classTypeBiggerIcon,
            typeLabel = response.classTypeLabel,
            availableSpots = response.spotsAvailable,
            totalSpots = response.capacity,
            availabilityPercentage = response.availablePercentage,
            availabilityText = response.availabilityText,
            roomName = response.roomName,
            checkInTimeStart = response.preCheckInTime,
            checkInTimeEnd = response.postCheckInTime,
            houseRulesUrl = response.houseRulesUrl,
            utilisationPredictions = utilisationPredictions,
            venueOpeningHours = openingHours,
            isBooked = response.isBooked,
            childAges = response.childAges,
        )
    }
}
