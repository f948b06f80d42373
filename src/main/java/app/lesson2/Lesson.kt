/*
 * Holds one lesson's data for display and booking: its timing, venue, instructor, capacity and
 * availability figures, check-in window, type labels, and optional utilisation predictions and
 * opening hours. It uses Java serialization.
 */
package app.lesson2

import app.activity.ActivityDetails
import app.venue3.Venue
import kotlinx.datetime.Instant
import java.io.Serializable
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType

/**
 * Nothing here checks that durationInSeconds matches endTime minus startTime, or that
 * availableSpots stays within totalSpots.
 */
data class Lesson(
    val id: String,
    val subtitle: String?,
    val venue: Venue,
    val startTime: Instant,
    val endTime: Instant,
    val durationInSeconds: Int,
    val instructor: String,
    val activityDetails: ActivityDetails,
    val status: LessonStatus?,
    val type: LessonType,
    val typeIconUrl: String?,
    val typeBiggerIconUrl: String?,
    val typeLabel: String?,
    val availableSpots: Int,
    val totalSpots: Int,
    val availabilityPercentage: Int,
    val availabilityText: String,
    val roomName: String?,
    val checkInTimeStart: Instant?,
    val checkInTimeEnd: Instant?,
    val houseRulesUrl: String?,
    val utilisationPredictions: List<UtilisationPrediction>?,
    val venueOpeningHours: VenueOpeningHours?,
    val isBooked: Boolean,
    val childAges: List<Int>?
) : Serializable
