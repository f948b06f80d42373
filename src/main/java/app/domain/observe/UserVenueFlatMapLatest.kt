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
    suspend operator fun invoke(collector: FlowCollector<Venue?>, id: String?) {
        val holder = dependencies.venueDetailsHolder
        // Without a venue id there is no venue: null, which the fallback step resolves.
        if (id == null) collector.emit(null) else collector.emitAll(holder.repository.observeFlagByName(id))
    }
}
