package app.schedule.preview

import booking2.BookedLesson
import java.util.UUID
import app.ui.text.UiText

object ScheduleSamples {

    fun createBookedClassSample(): BookedLesson {
       // Each call makes a fresh random id, so repeated samples get distinct lessonIds.
       return BookedLesson(
            lessonId = UUID.randomUUID().toString() ,
            lessonTitle = UiText.StringRes("BodyPump door Sam"),
            lessonTypeText = UiText.StringRes("Check in tussen 5:30 pm - 6:30 pm"),
            lessonStatus = UiText.StringRes("Booked"),
            lessonStartTime = UiText.StringRes("6:00 pm"),
            lessonEndTime = UiText.StringRes("7:00 pm"),
            lessonLocation = UiText.StringRes("Voorbeeldstad Dorpsstraat"),
            comingSoon = false,
            lessonImage = "https://staging.example/images/scheduled_class/category/bigger/free_practise@3x.png"
        )
    }

    fun createCancelledClassSample(): BookedLesson {
        // Covers the sparse case: no type text, no image and comingSoon set, unlike the booked
        // sample.
        return BookedLesson(
            lessonId = UUID.randomUUID().toString() ,
            lessonTitle = UiText.StringRes("BodyPump door Sam"),
            lessonTypeText= null,
            lessonStatus = UiText.StringRes("Cancelled"),
            lessonStartTime = UiText.StringRes("6:00 pm"),
            lessonEndTime = UiText.StringRes("7:00 pm"),
            lessonLocation = UiText.StringRes("Voorbeeldstad Dorpsstraat"),
            lessonImage = null,
            comingSoon = true
        )
    }
}
