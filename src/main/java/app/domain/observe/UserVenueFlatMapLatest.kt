package app.domain.observe

import app.venue3.Venue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserVenueFlatMapLatest(
    private val dependencies: UserVenueDependencies
) {
    /**
     * Forwards every venue the holder reports for id, and finishes only when that flow finishes.
     */
    suspend operator fun invoke(collector: FlowCollector<Venue?>, id: String) {
        val holder = dependencies.venueDetailsHolder
        collector.emitAll(holder.observeVenue(id))
    }
}
