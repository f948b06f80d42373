/*
 * Turns lessons and their times into UiText labels by implementing LessonUiMapper. Time and date
 * text comes from DateLabelFormatter, and the minutes label comes from LessonLabels. The remaining
 * methods wrap a given name in a GreetingState unchanged.
 */
package callback

import alternatives.LessonUiMapper
import app.date.formatting.DateLabelFormatter
import app.schedule3.LessonLabels
import app.lesson2.Lesson
import app.ui.text.UiText
import app.ui.text.UiText.CompositeText
import app.ui.text.UiText.GreetingState
import app.ui.text.UiText.ResourceText
import kotlinx.datetime.LocalDateTime
import nl.syrirel.app.R
import nl.syrirel.domain.lesson.model.LessonType as DomainLessonType

class LessonLabelFormatter(
    private val timeFormatter: DateLabelFormatter,
    private val descriptionProvider: LessonLabels,
) : LessonUiMapper {
    /**
     * FreeFitness lessons show their activity name. Every other type falls back to the compact
     * minutes label.
     */
    override fun toUiModel(lesson: Lesson): UiText = when {
        lesson.type == DomainLessonType.FreeFitness ->
            GreetingState(lesson.activityDetails.name)
        else -> toCompactUiModel(lesson)
    }

    /**
     * The text is built from three parts. If the formatter gives 09:00 and 10:00, the joined text
     * reads 09:00 - 10:00.
     */
    override fun toTimeSlot(start: LocalDateTime, end: LocalDateTime): CompositeText =
        CompositeText(
            timeFormatter.formatShortTime(start.time), SEPARATOR,
            timeFormatter.formatShortTime(end.time)
        )

    override fun toStudioImage(activityName: String): UiText =
        GreetingState(activityName)

    override fun toFormattedTime(dateTime: LocalDateTime): UiText =
        timeFormatter.formatShortDate(dateTime.date, false)

    override fun toCompactUiModel(lesson: Lesson): UiText {
        val rawTime: String? = descriptionProvider.formatTime(lesson)
        // A null or empty time string yields a GreetingState of an empty string rather than a
        // minutes resource with no value to fill in.
        return if (!rawTime.isNullOrEmpty()) {
            ResourceText(R.string.common_minutes, rawTime)
        } else {
            GreetingState("")
        }
    }

    override fun toTrainerImage(venueName: String): UiText =
        GreetingState(venueName)

    private companion object {
        // This one separator instance is shared by every toTimeSlot call.
        val SEPARATOR: UiText = GreetingState(" - ")
    }
}
