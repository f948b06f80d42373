/*
 * Renders Label with a String when kind is 0, else BookingScreen with a HomeBookingsViewModel. The
 * single argument is cast to whichever type that kind needs.
 */
package app.debug.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.BookingScreen
import app.home.booking.HomeBookingsViewModel

/** Recomposes [Label] (kind 0) or [BookingScreen] with the captured arguments. */

class StateContent(
  private val kind: Int,
  private val modifier: Modifier,
  private val argument: Any?,
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    // Any kind other than 0, such as 1 or -1, takes the BookingScreen branch.
    when (kind) {
      0 -> {
        Label(argument as String, modifier)
      }
      else -> {
        BookingScreen(argument as HomeBookingsViewModel, modifier)
      }
    }
  }
}
