/*
 * There are three booking states, and only Cancelled carries data: whether it was booked.
 */
package app.ui.model2

sealed class BookingStatus {

    data object Planned: BookingStatus()

    data object Booked: BookingStatus()

    data class Cancelled(val isBooked: Boolean): BookingStatus()

}
