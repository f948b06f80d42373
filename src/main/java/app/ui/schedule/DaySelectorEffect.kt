package app.ui.schedule

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import app.schedule.model.ScheduleDayUIModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

suspend fun DaySelectorEffect(state: SelectorState, days: ImmutableList<ScheduleDayUIModel>) {
  var index = 0

  // Keeps one interaction source per day.
  if (state.interactionSources.size != days.size) {
    if (state.interactionSources.size > days.size) {
      // The surplus sources are dropped from the end.
      state.interactionSources = state.interactionSources.dropLast(state.interactionSources.size - days.size)
    } else {
      // For example, 5 sources and 7 days build 2 new MutableInteractionSource instances.
      state.interactionSources = state.interactionSources + ((0 until days.size - state.interactionSources.size).map {
        MutableInteractionSource()
      })
    }
  }

  // Keeps the measured size of a day when the same day stays at the same position
  val dayItems = days.map {
    // Incrementing first makes index - 1 the current position.
    index++
    DayItem(it, state.interactionSources[index - 1],
      if (index - 1 <= state.items.lastIndex && it == state.items[index - 1].day)
        state.items[index - 1].sizeState
      else mutableStateOf(IntSize.Zero), it.isSelected)
  }
  state.items = dayItems.toPersistentList()
}
