package app.ui.schedule

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.schedule.model.ScheduleDayUIModel

/**
 * One tile of the day picker: its [day], the press source its button and ripple share, the
 * measured size of its texts (the tile's grid lines leave that area clear) and whether it is the
 * selected day.
 */
@Immutable
data class DayItem(
    val day: ScheduleDayUIModel,
    val interactionSource: MutableInteractionSource,
    val sizeState: MutableState<IntSize>,
    val selected: Boolean,
)
