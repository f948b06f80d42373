package app.venue.specialist

import app.ui.button.CallbackDispatcher
import app.di.modules.AppModuleFunction

class VenueCrowdDataQueries(driver: p.d_2) : m.h(driver) {
    suspend fun insert(hour: Long, utilisation: Long?, venueId: String) {
        val key = 84281559
        val binder = VenueSpecialistBinder(hour, utilisation, venueId)
        // INSERT OR REPLACE overwrites a conflicting row instead of failing.
        a.E0(
            key,
            "INSERT OR REPLACE\nINTO venue_crowd_data(hour, utilisation, venueId)\nVALUES (?, ?, ?)",
            binder
        )
        // Runs after the write, with the same key as the statement above.
        t(84281559, AppModuleFunction(1))
    }

    inner class SelectByVenueQuery<T>(
        val venueId: String,
        mapper: QueryRowMapper,
    ) : m.d_2<T>(mapper) {
        override fun <R> e(mapper: (p.c_2) -> p.b_2<R>): p.b_2<R> {
            // One parameter, the venue id, is bound through the dispatcher.
            return this@VenueCrowdDataQueries.a.c0(
                1880807390,
                "SELECT venue_crowd_data.id, venue_crowd_data.hour, venue_crowd_data.utilisation, venue_crowd_data.venueId\nFROM venue_crowd_data\nWHERE venueId = ?",
                mapper,
                1,
                CallbackDispatcher(this, 1)
            )
        }

        override fun f(listener: o.a_2) {
            // Both listener hooks use venue_crowd_data, the only table this select reads.
            this@VenueCrowdDataQueries.a.F(arrayOf("venue_crowd_data"), listener)
        }

        override fun g(listener: m.d_2.a_2) {
            this@VenueCrowdDataQueries.a.u(arrayOf("venue_crowd_data"), listener)
        }

        override fun toString(): String = "VenueCrowdData.sq:selectByVenue"
    }
}
