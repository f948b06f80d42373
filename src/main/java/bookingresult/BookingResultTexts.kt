package bookingresult

import androidx.annotation.StringRes
import app.effects.BookingActionResult
import app.snackbar.SnackbarStatus
import nl.syrirel.app.R

/**
 * The message of the snackbar shown when lesson details close with [this] result; null (no
 * change, or no result at all) shows no snackbar.
 */
@StringRes
fun BookingActionResult?.toStringResId(): Int? = when (this) {
    null, BookingActionResult.NoChange -> null
    BookingActionResult.Booked -> R.string.booking_result_booked
    BookingActionResult.BookedWithCalendar -> R.string.booking_result_booked_with_calendar
    BookingActionResult.Cancelled -> R.string.lesson_booking_result_cancelled
    BookingActionResult.CancelledWithCalendar -> R.string.booking_result_cancelled_with_calendar
    BookingActionResult.Updated -> R.string.booking_result_updated
    BookingActionResult.UpdatedWithCalendar -> R.string.booking_result_updated_with_calendar
    BookingActionResult.AddToCalendarFailed -> R.string.booking_result_add_to_calendar_failed
    BookingActionResult.RemoveFromCalendarFailed -> R.string.booking_result_remove_from_calendar_failed
}

/** Whether the snackbar reports a success (with its icon): every result but the calendar failures. */
fun BookingActionResult?.toResultCode(): SnackbarStatus = when (this) {
    BookingActionResult.AddToCalendarFailed, BookingActionResult.RemoveFromCalendarFailed -> SnackbarStatus.None
    else -> SnackbarStatus.Success
}
