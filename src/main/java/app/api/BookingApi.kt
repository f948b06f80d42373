/*
 * Declares a suspending call that loads booking history for an optional date.
 */
package app.api

import kotlinx.datetime.LocalDate
import history.History

interface BookingApi {
    suspend fun loadBookings(request: LocalDate?): History
}
