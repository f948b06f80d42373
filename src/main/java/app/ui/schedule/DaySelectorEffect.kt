package app.ui.schedule

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import app.schedule.model.ScheduleDayUIModel

suspend fun DaySelectorEffect(state: SelectorState, days: M7.b_2<ScheduleDayUIModel>) {
  var index = 0

  // Keeps one interaction source per day.
  if (state.interactionSources.size != days.size) {
    if (state.interactionSources.size > days.size) {
      // The surplus count goes to o7.B_2.Q.
      o7.B_2.Q(state.interactionSources.size - days.size, state.interactionSources)
    } else {
      // For example, 5 sources and 7 days build 2 new MutableInteractionSource instances.
      state.interactionSources = o7.B_2.i0((0 until days.size - state.interactionSources.size).map {
        MutableInteractionSource()
      }, state.interactionSources)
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
  state.items = M7.a_2.c(dayItems)
}
