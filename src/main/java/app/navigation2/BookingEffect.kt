/*
 * Booking effect asking for a snackbar that shows a booking action result, which may be null.
 */
package app.navigation2

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import app.effects.BookingActionResult

@Stable
sealed class BookingEffect {
    @Immutable
    data class ShowBookingResultSnackbar(
        val result: BookingActionResult?
    ) : BookingEffect()
}
