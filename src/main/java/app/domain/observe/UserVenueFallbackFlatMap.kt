/*
 * Replaces a null venue with one picked from the observed venue list; a non-null venue passes
 * through unchanged.
 */
package app.domain.observe

import app.venue3.Venue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

class UserVenueFallbackFlatMap(
    private val dependencies: UserVenueDependencies
) {
    suspend operator fun invoke(collector: FlowCollector<Venue?>, venue: Venue?) {
        if (venue == null) {
            // mapLatest picks again on each list emission and cancels any pick still running.
            collector.emitAll(
                dependencies.weeklyGoalSource.observeVenues()
                    .mapLatest { venues -> DefaultVenueFirst()(venues) }
            )
        } else {
            collector.emitAll(flowOf(venue))
        }
    }
}
