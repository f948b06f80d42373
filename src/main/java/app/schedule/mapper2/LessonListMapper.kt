package app.schedule.mapper2

import alternatives.LessonUiMapper
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.zone2.AmsterdamTimeZone
import app.datetime.atZone
import app.datetime.toZoned
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import lesson.model.AlternativeLessonUIModel
import nl.syrirel.domain.lesson.model.LessonType
import option.OptionItem
import options.toSelectable

class LessonListMapper(
    private val dataMapper: LessonUiMapper,
    private val dateTimeMapper: DateLabelFormatter,
) {

    /**
     * A null excludedLessonId keeps every lesson. Otherwise only lessons with that exact id are
     * dropped. The source order is kept.
     */
    internal fun buildLessonListExcluding(
        excludedLessonId: String?,
        source: List<Lesson>
    ): ImmutableList<OptionItem.Selectable<AlternativeLessonUIModel>> =
        source.map { lesson ->
            val zone = AmsterdamTimeZone.amsterdamZone
            // The date and all times use the Amsterdam zone, not the device zone. A lesson near
            // midnight therefore gets its Amsterdam date.
            val startInstant = lesson.startTime
            val date = startInstant.atZone(zone)

            // FreeFitness lessons show no location text. A lesson counts as full when it has zero
            // or negative available spots.
            AlternativeLessonUIModel(
                id = lesson.id,
                date = dateTimeMapper.formatShortDate(date, true),
                startTime = dateTimeMapper.formatShortTime(startInstant.toZoned(zone).time),
                endTime = dateTimeMapper.formatShortTime(lesson.endTime.toZoned(zone).time),
                instructor = dataMapper.toCompactUiModel(lesson),
                availability = if (lesson.type == LessonType.FreeFitness) null else lesson.availabilityText,
                isBooked = lesson.isBooked,
                isFull = lesson.availableSpots <= 0
            ).toSelectable()
        }.filterNot { it.data.id == excludedLessonId }.toImmutableList()
}
