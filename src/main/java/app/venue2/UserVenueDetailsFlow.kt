/*
 * Forwards each venue-details emission for the given id to the collector, suspending until that
 * stream ends or is cancelled.
 */
package app.venue2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserVenueDetailsFlow(private val repository: VenueDetailsRepositoryHolder) {
    suspend operator fun invoke(scope: FlowCollector<Any?>, userId: String) {
        val details = repository.repository.observeVenueDetails(userId)
        val collector = scope
        collector.emitAll(details)
    }
}
