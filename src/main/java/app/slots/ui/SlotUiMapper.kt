/*
 * Turns an hour and an optional value into a graph entry, highlighted when the hour equals the
 * current hour in Amsterdam time.
 */
package app.slots.ui

import app.graph.GraphEntryUiModel
import app.zone2.AmsterdamTimeZone
import kotlinx.datetime.Clock
import kotlinx.datetime.toLocalDateTime

class SlotUiMapper(val clock2: Clock) {

    fun toGraphEntry(hour: Int, value: Float?): GraphEntryUiModel {
        return GraphEntryUiModel(
            viewHour = hour,
            hourOfDay = hour,
            value = value,
            highlight = hour == clock2.now().toLocalDateTime(AmsterdamTimeZone.amsterdamZone).hour
        )
    }
}
