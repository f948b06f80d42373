/*
 * Immutable record of one lesson in the history, with a start instant, an Int duration,
 * instructor, activity details and type.
 */
package history

import kotlinx.datetime.Instant as i
import app.activity.ActivityDetails
import nl.syrirel.domain.lesson.model.LessonType

data class HistoryLesson(
        val id: String,
        val startTime: i,
        val duration: Int,
        val instructor: String,
        val activityDetails: ActivityDetails,
        val type: LessonType
)
