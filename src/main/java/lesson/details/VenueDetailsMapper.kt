/*
 * Declares the conversions from a lesson, its category or its time and date strings into display
 * text for lesson and venue details; implementations choose the wording.
 */
package lesson.details

import app.activity.ActivityCategory
import app.activity.SubCategory
import app.lesson2.Lesson
import app.ui.text.UiText

interface VenueDetailsMapper {

    fun venueOpenStatus(lesson: Lesson): UiText.GreetingState

    fun bookingStatus(activityCategory: ActivityCategory) : UiText.GreetingState

    fun crowdedStatus(lesson: Lesson): UiText.GreetingState

    fun openUntilText(lesson: Lesson): UiText.ResourceText

    /**
     * Unlike openUntilText this may return null, as may priceText and distanceText, so callers
     * must allow for no text.
     */
    fun closingText(lesson: Lesson): UiText.ResourceText?

    fun capacityText(lesson: Lesson): UiText.ResourceText

    fun lessonStatus(subCategory: SubCategory): UiText.GreetingState

    fun timeRangeText(startTime: String, endTime: String): UiText.ResourceText

    fun dayText(date: String): UiText.ResourceText

    fun priceText(lesson: Lesson): UiText.GreetingState?

    fun distanceText(lesson: Lesson): UiText.ResourceText?

    fun waitTimeText(lesson: Lesson): UiText.GreetingState

    /**
     * Returns composite text rather than a single resource text.
     */
    fun openDetailsAction(lesson: Lesson): UiText.CompositeText
}
