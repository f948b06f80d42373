/*
 * Passes every value of the store's venueFlowFor flow for the given entity to the collector,
 * suspending until that flow completes.
 */
package app.venue.specialist

import app.club.model.Specialist as SpecialistEntity
import app.venue.domain.Specialist
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalCoroutinesApi::class)
class SpecialistFlatMapLatest(private val store: PersistentVenueDataStore) {

    suspend fun invoke(collector: FlowCollector<Specialist?>, specialist: SpecialistEntity?) {
        store.venueFlowFor(specialist).collect(collector)
    }
}
