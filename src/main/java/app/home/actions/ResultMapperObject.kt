package app.home.actions

import android.content.Context
import app.effects.BookingActionResult
import app.snackbar.AppSnackbarData
import app.snackbar.SnackbarStatus
import nl.syrirel.app.R
import snackbar.SnackbarContainerState

/** Turns the result of a booking screen into the snackbar the home tab shows. */
object ResultMapper {

    /** The message of a result; NoChange has none. */
    fun messageOf(result: BookingActionResult?): Int? = when (result) {
        null, BookingActionResult.NoChange -> null
        BookingActionResult.Booked, BookingActionResult.BookedWithCalendar -> R.string.lesson_user_booked
        BookingActionResult.Cancelled, BookingActionResult.CancelledWithCalendar -> R.string.lesson_booking_result_cancelled
        BookingActionResult.Updated, BookingActionResult.UpdatedWithCalendar -> R.string.lesson_booking_result_updated
        BookingActionResult.AddToCalendarFailed -> R.string.lesson_booking_result_calendar_add_failed
        BookingActionResult.RemoveFromCalendarFailed -> R.string.lesson_booking_result_calendar_remove_failed
    }

    /** Shows the result's message, if it has one; the calendar failures show without the success icon. */
    suspend fun sendBookingNotification(
        result: BookingActionResult?,
        state: SnackbarContainerState<AppSnackbarData>,
        context: Context,
    ) {
        val message = messageOf(result) ?: return
        val failed = result == BookingActionResult.AddToCalendarFailed || result == BookingActionResult.RemoveFromCalendarFailed
        state.showSnackbar(
            AppSnackbarData(context.getString(message), if (failed) SnackbarStatus.None else SnackbarStatus.Success),
            SnackbarContainerState.defaultDuration,
        )
    }
}
