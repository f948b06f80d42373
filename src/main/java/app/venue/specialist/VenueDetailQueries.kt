package app.venue.specialist

import awards.AwardsEventAction
import app.classes.details.AnimationDispatcher
import app.classes.details.CaptureDispatcher
import app.classes.details.VenueEmitLambda
import app.club.model.VenueDetail
import app.preview.ExerciseCallback
import app.ui.schedule.MultiHandler

class VenueDetailQueries(driver: p.d_2) : m.h(driver) {
    /**
     * Removes at most the row with this id; the same key is repeated in the call below.
     */
    suspend fun delete(id: String) {
        val key = -1666599215
        val captured = CaptureDispatcher(id, 1)
        a.E0(key, "DELETE\nFROM venue_detail\nWHERE id = ?", captured)
        t(-1666599215, AwardsEventAction(3))
    }

    suspend fun deleteAll() {
        val key = 164793616
        // No parameters, so no binder; every venue_detail row is removed.
        a.E0(key, "DELETE\nFROM venue_detail", null)
        t(164793616, VenueEmitLambda(2))
    }

    suspend fun insert(venueDetail: VenueDetail) {
        val key = -1514933281
        val binder = VenueDetailBinder(venueDetail, 0)
        // INSERT OR REPLACE overwrites a venue with a conflicting key instead of failing.
        a.E0(
            key,
            "INSERT OR REPLACE\nINTO venue_detail (id, name, imageUrl, isOpen, currentStatus, utilizationNow, openTime)\nVALUES (?, ?, ?, ?, ?, ?, ?)",
            binder
        )
        t(-1514933281, AnimationDispatcher(2))
    }

    inner class SelectVenueDetailQuery<T>(
        val venueId: String,
        mapper: ExerciseCallback,
    ) : m.d_2<T>(mapper) {
        override fun <R> e(mapper: (p.c_2) -> p.b_2<R>): p.b_2<R> {
            // LIMIT 1 returns at most one row even if several share the id.
            return this@VenueDetailQueries.a.c0(
                -1237162462,
                "SELECT venue_detail.id, venue_detail.name, venue_detail.imageUrl, venue_detail.isOpen, venue_detail.currentStatus, venue_detail.utilizationNow, venue_detail.openTime\nFROM venue_detail\nWHERE id = ?\nLIMIT 1",
                mapper,
                1,
                MultiHandler(this, 1)
            )
        }

        /**
         * Both listener hooks use venue_detail, the only table this select reads.
         */
        override fun f(listener: o.a_2) {
            this@VenueDetailQueries.a.F(arrayOf("venue_detail"), listener)
        }

        override fun g(listener: m.d_2.a_2) {
            this@VenueDetailQueries.a.u(arrayOf("venue_detail"), listener)
        }

        override fun toString(): String = "VenueDetail.sq:select"
    }
}
