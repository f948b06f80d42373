/*
 * Supplies lesson title, subtitle, styled check-in time range and the not-logged-in message for
 * widget states.
 */
package app.widget

import android.text.SpannedString
import app.lesson2.Lesson

interface LessonTextFormatter {
    fun formatTitle(lesson: Lesson): String
    fun formatSubtitle(lesson: Lesson): String
    fun formatTimeRange(startText: String, endText: String): SpannedString
    fun getErrorMessage(): String
}
