/*
 * Holds a status, an optional title, the full and enabled flags and a modifier, and when invoked
 * inside composition it passes all five to subtitle.
 */
package app.lesson.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.UiText

private class ScheduleStatusBadge(
  private val status: BookingStatus,
  private val title: UiText? = null,
  private val isFull: Boolean,
  private val isEnabled: Boolean,
  private val modifier: Modifier
) {

  @Composable
  operator fun invoke() {
    subtitle(
      status = status,
      title = title,
      isFull = isFull,
      isEnabled = isEnabled,
      modifier = modifier
    )
  }
}
