/*
 * Turns lesson, category and subcategory data into UiText values. Plain strings from the domain
 * become GreetingState, and localized templates with arguments become ResourceText. Times are
 * converted in the Amsterdam zone, whatever the device zone, and are then formatted by
 * DateLabelFormatter. Several methods return null when the lesson lacks the data they need.
 */
package app.classes.details

import app.activity.ActivityCategory
import app.activity.SubCategory
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.schedule.ui.LessonLabelProvider
import app.zone2.AmsterdamTimeZone
import lesson.details.VenueDetailsMapper
import nl.syrirel.app.R
import nl.syrirel.domain.lesson.model.LessonStatus
import app.time.toLocalDate
import app.time.toLocalTime
import app.ui.text.UiText
import kotlin.time.Duration.Companion.seconds

/**
 * Implementation of [VenueDetailsMapper] that uses UiText for localization.
 */
class LessonLabelMapper(
    private val dateLabelFormatter: DateLabelFormatter,
    private val lessonLabelProvider: LessonLabelProvider
) : VenueDetailsMapper {
    /**
     * Uses the activity's name, not the venue's.
     */
    override fun venueOpenStatus(lesson: Lesson) =
        UiText.GreetingState(lesson.activityDetails.name)
    override fun bookingStatus(activity: ActivityCategory) =
        UiText.GreetingState(activity.name)
    /**
     * Appends the room when present. Venue "Gym A" with room "Studio 2" gives "Gym A, Studio 2".
     * Without a room it gives just "Gym A".
     */
    override fun crowdedStatus(lesson: Lesson): UiText.GreetingState {
        var text = UiText.GreetingState(lesson.venue.name)
        val roomName = lesson.roomName
        if (roomName != null) {
            text = UiText.GreetingState(text.text + ", " + roomName)
        }
        return text
    }
    override fun openUntilText(lesson: Lesson): UiText.ResourceText {
        // Whole minutes truncate, so 3660 seconds gives 61 and 90 seconds gives 1.
        val durationInMinutes = lesson.durationInSeconds.seconds.inWholeMinutes
        return UiText.ResourceText(
            R.string.account_lesson_duration,
            durationInMinutes.toString()
        )
    }
    override fun closingText(lesson: Lesson): UiText.ResourceText? {
        // Returns null if either check-in bound is missing.
        val checkInStart = lesson.checkInTimeStart ?: return null
        val checkInEnd = lesson.checkInTimeEnd ?: return null

        val timeZone = AmsterdamTimeZone.amsterdamZone
        val start = checkInStart.toLocalTime(timeZone)
        val end = checkInEnd.toLocalTime(timeZone)

        return UiText.ResourceText(
            R.string.lesson_check_time_range,
            dateLabelFormatter.formatShortTime(start),
            dateLabelFormatter.formatShortTime(end)
        )
    }

    /**
     * Checked in order, so a cancelled lesson shows the cancelled text even when it is also
     * booked.
     */
    override fun capacityText(lesson: Lesson) =
        UiText.ResourceText(
            when {
                lesson.status == LessonStatus.Cancelled ->
                    R.string.calendar_user_cancelled
                lesson.isBooked ->
                    R.string.lesson_user_booked
                else ->
                    R.string.waitinglist_text_header_title
            }
        )
    override fun lessonStatus(subCategory: SubCategory) =
        UiText.GreetingState(subCategory.name)
    override fun timeRangeText(openFrom: String, openUntil: String) =
        UiText.ResourceText(R.string.venue_details_open_time, openFrom, openUntil)
    override fun dayText(venueName: String) =
        UiText.ResourceText(R.string.venue_details_opening_day, venueName)
    /**
     * Null when the activity has no description.
     */
    override fun priceText(lesson: Lesson) =
        lesson.activityDetails.description?.let { UiText.GreetingState(it) }
    override fun distanceText(lesson: Lesson): UiText.ResourceText? {
        // Null when the provider returns no spot text.
        val distanceText = lessonLabelProvider.formatSpots(lesson) ?: return null
        return UiText.ResourceText(
            R.string.available_spots,
            distanceText
        )
    }
    override fun waitTimeText(lesson: Lesson) =
        UiText.GreetingState(lesson.availabilityText)
    /**
     * Concatenates UiText pieces with plus, for example "date, 09:00 - 10:00". Only the start's
     * date is shown, and the end adds a time only.
     */
    override fun openDetailsAction(lesson: Lesson): UiText.CompositeText {
        val timeZone = AmsterdamTimeZone.amsterdamZone
        val startTime = lesson.startTime
        val date = startTime.toLocalDate(timeZone)

        return dateLabelFormatter.formatShortDate(date, addDayName = false) +
            UiText.GreetingState(", ") +
            dateLabelFormatter.formatShortTime(startTime.toLocalTime(timeZone)) +
            UiText.GreetingState(" - ") +
            dateLabelFormatter.formatShortTime(lesson.endTime.toLocalTime(timeZone))
    }
}
