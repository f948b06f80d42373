/*
 * One day in a schedule day picker: its date, day-of-month and weekday texts, and contract and
 * selection flags.
 */
package app.schedule.model

import androidx.compose.runtime.Immutable
import kotlinx.datetime.LocalDate as DayDate
import java.io.Serializable
import app.ui.text.UiText

@Immutable
data class ScheduleDayUIModel(
    val date: DayDate,
    val dayOfMonth: UiText,
    val dayOfWeek: UiText,
    val isInContract: Boolean,
    val isSelected: Boolean
) : Serializable
