/*
 * Receives each BookingState WidgetController publishes: loading, message, failure or active
 * booking.
 */
package app.widget

import app.booking2.BookingState

interface WidgetStateSink {
    fun publishState(state: BookingState)
}
