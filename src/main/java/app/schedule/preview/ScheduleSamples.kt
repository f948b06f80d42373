/*
 * Builds sample booked-lesson models for previews, one with every field filled and one sparse.
 * Each call creates a new object with a fresh random UUID id, so samples from separate calls
 * differ by id even when all other fields match.
 */
package app.schedule.preview

import booking2.BookedLessonUIModel as BookedLesson
import java.util.UUID
import app.ui.text.UiText

object ScheduleSamples {

    /**
     * Fills every field, including the subtitle and the icon URL, with isCancelled false.
     */
    fun createBookedClassSample(): BookedLesson {
       return BookedLesson(
            id = UUID.randomUUID().toString() ,
            title = UiText.GreetingState("BodyPump door Sam"),
            subtitle = UiText.GreetingState("Check in tussen 5:30 pm - 6:30 pm"),
            status = UiText.GreetingState("Booked"),
            startTime = UiText.GreetingState("6:00 pm"),
            endTime = UiText.GreetingState("7:00 pm"),
            location = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
            isCancelled = false,
            iconUrl = "https://staging.example/images/scheduled_class/category/bigger/free_practise@3x.png"
        )
    }

    fun createCancelledClassSample(): BookedLesson {
        // Covers the sparse case: no subtitle, no image and cancelled, unlike the booked
        // sample.
        return BookedLesson(
            id = UUID.randomUUID().toString() ,
            title = UiText.GreetingState("BodyPump door Sam"),
            subtitle = null,
            status = UiText.GreetingState("Cancelled"),
            startTime = UiText.GreetingState("6:00 pm"),
            endTime = UiText.GreetingState("7:00 pm"),
            location = UiText.GreetingState("Voorbeeldstad Dorpsstraat"),
            iconUrl = null,
            isCancelled = true
        )
    }
}
