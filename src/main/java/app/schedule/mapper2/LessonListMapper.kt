package app.schedule.mapper2

import M7.b_2
import M7.c
import alternatives.LessonUiMapper
import app.date.formatting.DateLabelFormatter
import app.lesson2.Lesson
import app.zone2.AmsterdamTimeZone
import datetime.toLocalDateAmsterdam
import datetime.toLocalTimeAmsterdam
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
    fun buildLessonListExcluding(
        excludedLessonId: String?,
        source: List<Lesson>
    ): b_2<OptionItem.Selectable<AlternativeLessonUIModel>> =
        source.map { lesson ->
            val zone = AmsterdamTimeZone.get
            // The date and all times use the Amsterdam zone, not the device zone. A lesson near
            // midnight therefore gets its Amsterdam date.
            val startInstant = lesson.startTime
            val date = startInstant.toLocalDateAmsterdam(zone)

            // FreeFitness lessons show no location text. A lesson counts as full when it has zero
            // or negative available spots.
            AlternativeLessonUIModel(
                id = lesson.id,
                dateText = dateTimeMapper.formatShortDate(date, true),
                startTimeText = dateTimeMapper.formatShortTime(startInstant.toLocalTimeAmsterdam(zone)),
                endTimeText = dateTimeMapper.formatShortTime(lesson.endTime.toLocalTimeAmsterdam(zone)),
                coachDetails = dataMapper.toCompactUiModel(lesson),
                location = if (lesson.type == LessonType.FreeFitness) null else lesson.availabilityText,
                isBooked = lesson.isBooked,
                isFull = lesson.availableSpots <= 0
            ).toSelectable()
        }.filterNot { it.data.id == excludedLessonId }.c()
}
