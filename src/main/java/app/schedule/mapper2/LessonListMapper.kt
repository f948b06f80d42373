/*
 * Turns domain Lesson objects into UI models for the current lesson and for the list of
 * alternatives beside it. Both paths convert start and end instants to the Amsterdam zone before
 * formatting, so every shown date and time uses that zone. The current lesson is built through the
 * data mapper alone. Each alternative also goes through the date label formatter and is wrapped as
 * a selectable option item.
 */
package app.schedule.mapper2

import alternatives.LessonUiMapper
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.lessons.CurrentLessonUIModel
import app.zone2.AmsterdamTimeZone
import app.datetime.atZone
import app.datetime.toZoned
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import lesson.model.AlternativeLessonUIModel
import nl.syrirel.domain.lesson.model.LessonStatus
import nl.syrirel.domain.lesson.model.LessonType
import option.OptionItem
import options.toSelectable

class LessonListMapper(
    private val dataMapper: LessonUiMapper,
    private val dateTimeMapper: DateLabelFormatter,
) {

    /**
     * The lesson the alternatives stand beside, its date and times in the Amsterdam zone like
     * theirs.
     */
    fun mapToCurrentLesson(lesson: Lesson): CurrentLessonUIModel {
        val zone = AmsterdamTimeZone.amsterdamZone
        val start = lesson.startTime.toZoned(zone)
        return CurrentLessonUIModel(
            id = lesson.id,
            title = dataMapper.toUiModel(lesson),
            activityName = dataMapper.toStudioImage(lesson.activityDetails.name),
            venueName = dataMapper.toTrainerImage(lesson.venue.name),
            date = dataMapper.toFormattedTime(start),
            timeslot = dataMapper.toTimeSlot(start, lesson.endTime.toZoned(zone)),
            imageUrl = lesson.activityDetails.imageUrl,
            isBooked = lesson.isBooked,
        )
    }

    /**
     * Maps every lesson in source order, then drops every item whose id equals excludedLessonId,
     * so the excluded lesson is still formatted before it is removed; the result is an immutable
     * list.
     */
    internal fun buildLessonListExcluding(
        excludedLessonId: String?,
        source: List<Lesson>
    ): ImmutableList<OptionItem.Selectable<AlternativeLessonUIModel>> =
        source.map { lesson ->
            val zone = AmsterdamTimeZone.amsterdamZone
            val startInstant = lesson.startTime
            // This zoned start feeds only the date label; the start and end times are formatted
            // from their own zoned conversions.
            val date = startInstant.atZone(zone)

            // FreeFitness and cancelled lessons show no availability text. A lesson counts as full
            // when it has zero or negative available spots or is cancelled; a cancelled one is not booked.
            val cancelled = lesson.status == LessonStatus.Cancelled
            // For example, a booked, non-cancelled lesson with 3 spots gets availability text,
            // isBooked true and isFull false; with 0 spots the same lesson is full.
            AlternativeLessonUIModel(
                id = lesson.id,
                date = dateTimeMapper.formatShortDate(date, true),
                startTime = dateTimeMapper.formatShortTime(startInstant.toZoned(zone).time),
                endTime = dateTimeMapper.formatShortTime(lesson.endTime.toZoned(zone).time),
                instructor = dataMapper.toCompactUiModel(lesson),
                availability = if (lesson.type == LessonType.FreeFitness || cancelled) null else lesson.availabilityText,
                isBooked = lesson.isBooked && !cancelled,
                isFull = lesson.availableSpots <= 0 || cancelled
            ).toSelectable()
        }.filterNot { it.data.id == excludedLessonId }.toImmutableList()
}
