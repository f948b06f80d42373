package app.schedule.ui

import android.content.Context
import app.lesson2.Lesson
import nl.syrirel.app.R
import kotlin.time.Duration.Companion.seconds

/**
 * Plain-text labels of a lesson for the schedule rows, the widget and the details screen.
 */
class LessonLabelProvider(private val context: Context) {

    fun formatTitle(lesson: Lesson): String = lesson.activityDetails.name

    /** The venue, followed by the room when the lesson has one. */
    fun formatSubtitle(lesson: Lesson): String =
        listOfNotNull(lesson.venue.name, lesson.roomName).joinToString(", ")

    /** Shown while today's check-in window is open. */
    fun emptyLabel(): String = context.getString(R.string.lesson_check_in_open)

    /** Shown once today's check-in window has closed. */
    fun errorLabel(): String = context.getString(R.string.lesson_check_in_closed)

    /** The lesson's length in whole minutes. */
    fun formatTime(lesson: Lesson): String =
        lesson.durationInSeconds.seconds.inWholeMinutes.toString()

    /** The lesson's free spots. */
    fun formatSpots(lesson: Lesson): String = lesson.availableSpots.toString()

    fun joinLabels(start: String, end: String): String =
        context.getString(R.string.lesson_check_time_range, start, end)
}
