/*
 * Holds all the settings for one schedule card, with subtitle, imageUrl and modifier optional, and
 * forwards them unchanged to eventCard when it is invoked inside a composable.
 */
package app.lesson.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.text.UiText

private class ScheduleClassCard(
  private val status: BookingStatus,
  private val title: UiText,
  private val location: UiText,
  private val subtitle: UiText? = null,
  private val startTime: UiText,
  private val endTime: UiText,
  private val imageUrl: String? = null,
  private val isEnabled: Boolean,
  private val isFull: Boolean,
  private val isHighlighted: Boolean,
  private val onClick: () -> Unit,
  private val modifier: Modifier = Modifier
) {

  @Composable
  operator fun invoke() {
    // isSubtitleHighlighted is not forwarded, so eventCard's own default applies to it.
    eventCard(
      status = status,
      subtitle = subtitle,
      imageUrl = imageUrl,
      modifier = modifier,
      title = title,
      onClick = onClick,
      location = location,
      isFull = isFull,
      startTime = startTime,
      endTime = endTime,
      isEnabled = isEnabled,
      isHighlighted = isHighlighted,
    )
  }
}
