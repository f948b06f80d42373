package app.schedule.mapper

import app.date.formatting.DateLabelFormatter
import app.schedule.model.ScheduleDayUIModel
import app.schedule3.LessonLabels
import app.ui.text.UiText
import calendar.SelectableDay
import kotlinx.datetime.Clock

/**
 * Holder for the labels, date formatter and clock used together.
 */
class ScheduleDependencies(
    val labels: LessonLabels,
    val dateLabelFormatter: DateLabelFormatter,
    val clock: Clock
) {
    /**
     * One day tile per selectable day: the day of the month and the short day name.
     */
    fun mapScheduleDays(days: List<SelectableDay>): List<ScheduleDayUIModel> = days.map { day ->
        ScheduleDayUIModel(
            date = day.date,
            dayOfMonth = UiText.GreetingState(day.date.dayOfMonth.toString()),
            dayOfWeek = dateLabelFormatter.formatShortDayText(day.date),
            isInContract = day.isInContract,
            isSelected = day.isSelected,
        )
    }
}
