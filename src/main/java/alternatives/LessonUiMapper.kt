package alternatives

import app.lesson2.Lesson
import app.ui.text.UiText
import kotlinx.datetime.LocalDateTime

/**
 * Formats parts of a [Lesson] as [UiText] for the presentation layer.
 */
interface LessonUiMapper {
    fun toUiModel(lesson: Lesson): UiText
    fun toCompactUiModel(lesson: Lesson): UiText
    /**
     * Image methods take only a name rather than a Lesson, so callers can use them without one.
     */
    fun toTrainerImage(name: String): UiText
    fun toStudioImage(name: String): UiText
    fun toFormattedTime(date: LocalDateTime): UiText
    fun toTimeSlot(startTime: LocalDateTime, endTime: LocalDateTime): UiText.CompositeText
}
