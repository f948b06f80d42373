/*
 * Chooses what to show for a schedule status: a BitmapView when a booking status is given,
 * otherwise a ClickableLinkText wired to onLink.
 */
package app.lesson.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.ClickableLinkText

private class ScheduleStatusContent(
  private val bookingStatus: BookingStatus? = null,
  private val onLink: (() -> Unit)? = null,
  private val modifier: Modifier = Modifier
) {

  @Composable
  operator fun invoke() {
    when {
      (bookingStatus != null) -> BitmapView(
        status = bookingStatus,
        modifier = modifier,
      )

      else -> ClickableLinkText(
        onLink = onLink!!,
        modifier = modifier
      )
    }
  }
}
